package galbedex.lib

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done], as the server's answers arrive there from a worker thread.
 */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "no answer in time" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
