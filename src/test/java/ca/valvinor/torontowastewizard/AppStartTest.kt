/*
 * Robolectric tests of app start. Each test launches the package's launcher activity, the splash
 * screen, waits until it finishes and checks which screen it started. The CityServer rule is built
 * with the version, data versions and waste items the tests rely on. The first test covers a first
 * run that ends in the tutorial. The second marks the tutorial as shown and covers MainActivity
 * and its home list.
 */
package ca.valvinor.torontowastewizard

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ca.valvinor.torontowastewizard.presentation.home.HomeFragment
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.presentation.start.SplashActivity
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val city = CityServer(CityServer.VERSION, CityServer.DATA_VERSIONS, CityServer.WASTE_ITEMS)

    /** Starts the launcher activity and returns the intent of the screen it opens. */
    private fun launch(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup drives the splash through create, start and resume, so its start-up work begins
        // here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        waitFor { splash.isFinishing }
        // The intent is only read, not followed. open builds the next activity from it.
        return shadowOf(splash).nextStartedActivity
    }

    private fun <T : AppCompatActivity> open(intent: Intent, type: Class<T>): T {
        // Fails at once when the splash routed to a different screen than the test expects.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstRunChecksVersionsThenOpensTheTutorial() {
        val tutorial = open(launch(), TutorialActivity::class.java)

        assertEquals("v1", appPrefs().getAPIVersion())
        // The begin page shrinks after its delay, then the nine pages of tutorial_titles follow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(10, tutorial.findViewById<ViewPager>(R.id.tutorial_view_pager).adapter!!.count)
    }

    @Test
    fun laterRunsOpenHomeWithThePopularItems() {
        // Marks the tutorial as seen before launch, so the splash opens MainActivity instead.
        appPrefs().setTutorialShown()

        val main = open(launch(), MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.home_popular_list)
        // The popular list fills after launch, so the test waits before counting rows.
        waitFor { list.adapter!!.itemCount > 0 }

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_frame) is HomeFragment)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Pizza box", list.rows()[0].findViewById<TextView>(R.id.popular_waste_item_name).text)
    }
}
