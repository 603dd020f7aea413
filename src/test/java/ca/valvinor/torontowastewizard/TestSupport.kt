package ca.valvinor.torontowastewizard

import android.os.Looper
import io.reactivex.Observable
import org.robolectric.Shadows.shadowOf

/**
 * Waits for the first item of a stream that may hop to the main thread, running the main looper
 * meanwhile, as the app's own thread would.
 */
fun <T> Observable<T>.awaitFirst(): T {
    val observer = test()
    val deadline = System.currentTimeMillis() + 10_000
    while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    observer.assertNoErrors()
    return observer.values().first()
}
