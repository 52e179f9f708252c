/*
 * Boots the app under Robolectric from the launcher intent and watches it without input. For forty
 * rounds it advances the main looper, follows any activity the current one started, and prints a
 * text snapshot of the screen whenever that snapshot changes. describe builds the snapshot from
 * the activity's window and from each showing dialog. texts walks each view tree depth first and
 * keeps only shown, non-blank TextView texts.
 */
package io.talvenix.autoclick

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start (README): Robolectric, the host, boots MyApplication, launches the manifest's launcher
 * activity, lets the main looper run, starts each activity the app asks for, and prints the screens
 * it reaches with their visible texts. Run it with
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity for the package.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        var printed = ""
        // Forty rounds of 250 ms of looper time give about ten simulated seconds. The 50 ms real
        // sleep gives background threads time to post their results before the next idle.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
            // At most one started activity is followed per round, and nextStartedActivity removes
            // it from the queue, so it is not followed twice.
            shadowOf(activity).nextStartedActivity?.let { next ->
                intent = next
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
            val screen = describe(activity)
            // Printing only on change keeps the output to one block per distinct screen.
            if (screen != printed) println(screen)
            printed = screen
        }
    }

    private fun describe(activity: Activity): String {
        val out = StringBuilder("== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}\n")
        texts(activity.window.decorView, out)
        for (dialog in ShadowDialog.getShownDialogs().filter(Dialog::isShowing)) {
            out.append("  -- dialog\n")
            texts(dialog.window!!.decorView, out)
        }
        return out.toString()
    }

    private fun texts(view: View, out: StringBuilder) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        // Newlines become spaces so that each text stays on one output line.
        if (view is TextView && view.text.isNotBlank()) out.append("  ").append(view.text.toString().replace("\n", " ")).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }
}
