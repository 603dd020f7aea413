/*
 * Checks the Settings screen and each screen it opens, run under Robolectric against a local
 * server rule that answers the contact, privacy and terms paths with fixed JSON. Each test builds
 * an activity and waits on the main looper until its data has been bound. It then taps views and
 * reads the intents the activity queued, or the text and URL it shows.
 */
package ca.valvinor.torontowastewizard

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.data.enums.SettingType
import ca.valvinor.torontowastewizard.presentation.settings.SettingsActivity
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactActivity
import ca.valvinor.torontowastewizard.presentation.settings.feedback.FeedbackActivity
import ca.valvinor.torontowastewizard.presentation.settings.privacy.PrivacyActivity
import ca.valvinor.torontowastewizard.presentation.settings.terms.TermsActivity
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs of Settings and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Paths carry the "v1" prefix, so they only match while the API version stored in setUp is
     * "v1".
     */
    @get:Rule
    val city = CityServer(
        "/v1/contact_us.json" to """[{"title":"Phone","lines":["416-392-2489"]},{"title":"Website","lines":["https://example.org/311","City Hall"]}]""",
        "/v1/privacy.json" to """{"content":"We keep your address on your device."}""",
        "/v1/terms_of_service.json" to """{"content":"Schedules are for information."}"""
    )

    @Before
    fun setUp() {
        // Stores the version before any activity starts, so the screens' requests go to the /v1/
        // paths that the rule serves.
        appPrefs().setAPIVersion("v1")
    }

    @Test
    fun settingsListsItsRowsAndOpensEach() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The list may be set up only after the main looper has run, so the test polls for it
        // before reading rows.
        waitFor { settings.findViewById<RecyclerView>(R.id.settings_list) != null }
        // rows() lays the list out 1080 wide and up to 5000 tall, so every settings row exists as
        // a child view.
        val rows = settings.findViewById<RecyclerView>(R.id.settings_list).rows()
        // There must be one row per SettingType, labelled with its name string and in enum order.
        assertEquals(SettingType.values().map { app.getString(it.nameRes) }, rows.map { it.findViewById<TextView>(R.id.setting_name).text })
        assertEquals("1.0", settings.findViewById<TextView>(R.id.version_name_text_view).text)

        // Indexed to match the row order checked above: row i must open opened[i].
        val opened = listOf(FeedbackActivity::class.java, ContactActivity::class.java, TermsActivity::class.java,
            PrivacyActivity::class.java, TutorialActivity::class.java)
        rows.forEachIndexed { i, row ->
            row.performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by this row's click.
            val intent = shadowOf(settings).nextStartedActivity
            assertEquals(opened[i].name, intent.component!!.className)
            // Only the fifth row (the tutorial) must carry replay_mode=true; a missing extra reads
            // as false and fails.
            if (i == 4) assertTrue(intent.getBooleanExtra("replay_mode", false))
        }
        settings.findViewById<android.view.View>(R.id.action_bar_back).performClick()
        // The back control must finish the activity rather than start another one.
        assertTrue(settings.isFinishing)
    }

    @Test
    fun contactListsLinesThatOpenTheBrowserOrDialler() {
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val list = contact.findViewById<RecyclerView>(R.id.contact_list)
        // Two items, one for each entry in the served contact JSON: Phone and Website.
        waitFor { list.adapter!!.itemCount == 2 }
        val rows = list.rows()
        assertEquals("Phone", rows[0].findViewById<TextView>(R.id.contact_title).text)
        val website = rows[1].findViewById<ViewGroup>(R.id.contact_detail)
        // Website has two lines, so its detail group holds one child view per line.
        assertEquals(2, website.childCount)
        list.adapter!!.notifyDataSetChanged()
        // Rebinding the same row must still leave two children, not add the lines a second time.
        assertEquals(2, list.rows()[1].findViewById<ViewGroup>(R.id.contact_detail).childCount)
        assertEquals("1.0", contact.findViewById<TextView>(R.id.version_name_text_view).text)

        rows[0].findViewById<ViewGroup>(R.id.contact_detail).getChildAt(0).performClick()
        // A Phone line opens the dialler.
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).nextStartedActivity.action)
        website.getChildAt(0).performClick()
        // A Website line opens its address as the intent's data.
        assertEquals("https://example.org/311", shadowOf(contact).nextStartedActivity.dataString)
    }

    @Test
    fun termsAndPrivacyShowTheirText() {
        val terms = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        // The text arrives from the network, so the test polls until it equals the served
        // "content" field.
        waitFor { terms.findViewById<TextView>(R.id.terms_text).text == "Schedules are for information." }
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        waitFor { privacy.findViewById<TextView>(R.id.privacy_text).text == "We keep your address on your device." }
    }

    @Test
    fun feedbackOpensTheFeedbackAddress() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The feedback WebView must have loaded the URL held in the feedback_url string resource.
        assertEquals(app.getString(R.string.feedback_url), shadowOf(feedback.findViewById<WebView>(R.id.feedback_web_view)).lastLoadedUrl)
    }
}
