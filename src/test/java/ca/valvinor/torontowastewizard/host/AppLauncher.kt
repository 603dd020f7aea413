package ca.valvinor.torontowastewizard.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ca.valvinor.torontowastewizard.TorontoWasteApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would, with Robolectric as its host: the manifest's launcher intent,
 * then each activity that the shown one starts, and draws the screen that is left to
 * target/screens/. The app's data is kept in target/app-data between starts (run by the README's
 * start command, not by `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val app: TorontoWasteApp = ApplicationProvider.getApplicationContext()
    private val appData = File(System.getProperty("appData", "target/app-data"))

    @Test
    fun start() {
        appData.mkdirs()
        appData.copyRecursively(app.dataDir, overwrite = true)

        var shown = follow(app.packageManager.getLaunchIntentForPackage(app.packageName), null)
        draw(shown)
        // -Dtap=<view id>: a person taps that view of the screen shown, and sees where it leads.
        System.getProperty("tap")?.let { id ->
            shown.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName)).performClick()
            run(Duration.ofSeconds(1))
            shown = follow(shadowOf(shown).nextStartedActivity, shown)
            draw(shown)
        }

        app.dataDir.copyRecursively(appData, overwrite = true)
    }

    /**
     * Starts the intent, then each activity of the app that the started one starts; returns the one
     * left shown. Intents for the system (the permission prompt) have no app component: this host
     * has no system screens, so they are not followed.
     */
    private fun follow(first: Intent?, current: Activity?): Activity {
        var intent = first
        var shown = current
        while (intent?.component?.packageName == app.packageName) {
            val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
                .setup().get()
            run(Duration.ofSeconds(3))
            if (!activity.isFinishing) shown = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        return shown!!
    }

    private fun draw(activity: Activity) {
        val screen = activity.window.decorView
        screen.measure(1080 or (1 shl 30), 1920 or (1 shl 30))
        screen.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen shown: ${activity.javaClass.name}, drawn to $file")
    }

    /** Lets the app run: its background threads in real time, its main thread's delays in its own. */
    private fun run(duration: Duration) {
        val end = System.currentTimeMillis() + duration.toMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
