/*
 * Checks two update rules: AppUpdateHelper.hasNew compares the provider's versionCode with the
 * installed package's, and UpdatePromptChecker.shouldPrompt lets each version through at most once
 * a day, based on a time saved in MMKV.
 */
package update

import android.app.Activity
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.iter.UpdateInfoProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private fun helperFor(activity: Activity, versionCode: Int?) = AppUpdateHelper(activity, object : UpdateInfoProvider {
        override fun getUpdateInfo() = UpdateInfo().apply { this.versionCode = versionCode }
    })

    @Test
    fun hasNewOnlyForAVersionAboveTheAppsOwn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed versionCode to 5, so 6 is newer, 5 is equal, and null is unknown.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 5
        assertTrue(helperFor(activity, 6).hasNew())
        assertFalse(helperFor(activity, 5).hasNew())
        assertFalse(helperFor(activity, null).hasNew())
    }

    @Test
    fun aVersionIsPromptedAtMostOnceADay() {
        // MMKV has to be initialized before the checker can use defaultMMKV.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertTrue(UpdatePromptChecker.shouldPrompt(7))
        assertFalse(UpdatePromptChecker.shouldPrompt(7))
        // A different version is let through at once, even though 7 was prompted just before.
        assertTrue(UpdatePromptChecker.shouldPrompt(8))
        // Moves the saved prompt time back 25 hours, past one day, so version 8 is let through
        // again.
        MMKV.defaultMMKV().encode("update_prompt_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L)
        assertTrue(UpdatePromptChecker.shouldPrompt(8))
    }
}
