package update

import com.tencent.mmkv.MMKV

/**
 * Keeps the in-app update prompt from nagging: one version is offered at most once a day.
 */
object UpdatePromptChecker {
    private const val KEY_VERSION = "update_prompt_version"
    private const val KEY_TIME = "update_prompt_time"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * True, and the prompt recorded, unless this version was offered within the last day.
     */
    @JvmStatic
    fun shouldPrompt(versionCode: Int): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val now = System.currentTimeMillis()
        if (mmkv.decodeLong(KEY_VERSION) == versionCode.toLong() && now - mmkv.decodeLong(KEY_TIME) < DAY_MILLIS) {
            return false
        }
        mmkv.encode(KEY_VERSION, versionCode.toLong())
        mmkv.encode(KEY_TIME, now)
        return true
    }
}
