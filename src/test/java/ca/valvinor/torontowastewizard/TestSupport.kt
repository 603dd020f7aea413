package ca.valvinor.torontowastewizard

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ca.valvinor.torontowastewizard.dagger.AppModule
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import io.reactivex.Observable
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: TorontoWasteApp get() = ApplicationProvider.getApplicationContext()

/** A DbHelper on the app's own database, built as AppModule builds it. */
fun appDbHelper(module: AppModule = AppModule(app)): DbHelper =
    module.provideMyDBHelper(module.provideBriteDatabase(module.provideSqlBrite(), module.provideSupportSQLiteOpenHelper()))

/** The preferences the app itself uses (AppModule's). */
fun appPrefs() = PrefHelper(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE))

/**
 * Runs the main looper, with its delayed tasks, while the app's background threads work, until the
 * condition holds (fails after ten seconds).
 */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
    assertTrue("condition not reached", condition())
}

/** Waits for the first item of a stream that may hop to the main thread. */
fun <T> Observable<T>.awaitFirst(): T {
    val observer = test()
    waitFor { observer.valueCount() > 0 || observer.errorCount() > 0 }
    observer.assertNoErrors()
    return observer.values().first()
}

/** The rows of a list, laid out as a screen would show them. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}
