package ad.core

import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP

/**
 * State of the ad module: its store, whether the ad networks have been started and which ad
 * request types they serve. No ad network can be had here, so none is started and none serves.
 */
object AdLogger {
    /**
     * Set once the ad networks are started (MKMP.initEasyAds); the splash waits for it a while.
     */
    @Volatile
    @JvmStatic
    var isAdEnable = false

    @JvmStatic
    fun getMmkv(): MMKV = MKMP.getInstance().getMMKV()

    @JvmStatic
    fun requestTypes(): List<String> = emptyList()
}
