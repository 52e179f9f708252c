/*
 * Caches remote app configuration and provides small account and device checks. The cached config
 * is also read by isCharge, which switches to a broader paid rule once a config has loaded.
 */
package io.talvenix.autoclick.utils

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.service.AutoClickService
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

object Util {

    private var availableAppConfig: AppConfig? = null

    fun getAppConfig(callback: ((AppConfig?) -> Unit)? = null) {
        var cb = callback
        // 已有配置时立即回调，但仍在后台刷新配置
        availableAppConfig?.let {
            cb?.invoke(it)
            cb = null
        }
        MyApplication.instance.executor.execute {
            val startTime = System.currentTimeMillis()
            // Polls every 100 ms for up to 5000 ms until a geo or IP city is known, then requests
            // the config once and leaves the loop.
            while (System.currentTimeMillis() - startTime < 5000) { // 等待城市信息可用
                if(!AppUtils.getCurrentGeoCity().isNullOrEmpty() || !AppUtils.getCurrentIpCity().isNullOrEmpty()) {
                    MKMP.instance.api().getAppConfig(object : RespDataCallback<AppConfig> {
                        override fun onResponse(
                            success: Boolean,
                            code: Int,
                            msg: String,
                            data: AppConfig?
                        ) {
                            // The cache is replaced only by a successful, non-null response; the
                            // callback still gets data, which may be null, on the thread that
                            // delivers the response.
                            if (success && data != null) {
                                availableAppConfig = data
                            }
                            cb?.invoke(data)
                        }
                    })
                    return@execute
                } else {
                    try {
                        Thread.sleep(100)
                    } catch (ignore: Throwable) {
                    }
                }
            }
            // Reached only when no city appeared within 5 s; no request is sent.
            cb?.invoke(null)
        }
    }

    // 隐藏手机号码中间4位
    fun hidePhone(phone: String?): String {
        // Shorter or null input gives an empty string; otherwise "12345678901" becomes
        // "123****8901", keeping three leading digits and everything from index 7.
        return if ((phone?.length ?: 0) < 11) "" else "${phone!!.substring(0, 3)}****${phone.substring(7)}"
    }

    // 判断无障碍服务是否已开
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val service = ComponentName(context, AutoClickService::class.java.name)
        // The setting lists flattened component names separated by colons; null means no service
        // is enabled.
        val settingValue = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val simpleStringSplitter = TextUtils.SimpleStringSplitter(':')
        simpleStringSplitter.setString(settingValue)

        while (simpleStringSplitter.hasNext()) {
            val componentName =
                ComponentName.unflattenFromString(simpleStringSplitter.next())
            if (componentName != null) {
                // Only an exact match with this package's AutoClickService counts.
                if (componentName == service) {
                    return true
                }
            }
        }
        return false
    }

    // 判断是否为付费版
    fun isCharge(): Boolean {
        // Before a config has loaded, only VIP status counts; afterwards, the charge flag also
        // qualifies.
        return if(availableAppConfig != null) {
            AppUtils.isCharge() || AppUtils.isVip()
        } else {
            AppUtils.isVip()
        }
    }

    // 判断是否为老用户
    fun isLongTermUser(thresholdMillis: Long): Boolean {
        val firstRunTimestamp = MKMP.instance.appFirstRunTimestamp()
        // A first-run timestamp of 0 or less counts as unknown and returns false.
        return firstRunTimestamp > 0 && (System.currentTimeMillis() - firstRunTimestamp > thresholdMillis)
    }

}
