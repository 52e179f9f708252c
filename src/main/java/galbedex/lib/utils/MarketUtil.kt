package galbedex.lib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object MarketUtil {
    /**
     * The app market of each device brand, by lower-case brand.
     */
    private val brandMarkets = mapOf(
        "huawei" to "com.huawei.appmarket", "honor" to "com.hihonor.appmarket",
        "xiaomi" to "com.xiaomi.market", "redmi" to "com.xiaomi.market",
        "oppo" to "com.heytap.market", "oneplus" to "com.heytap.market", "vivo" to "com.bbk.appstore"
    )

    /**
     * Whether the app was installed from the app market of the device's own brand, the channel
     * whose version the app info's verOnMarket tells of.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isBrandChannelMatched(context: Context): Boolean {
        val market = brandMarkets[Build.BRAND.lowercase()] ?: return false
        return market == context.packageManager.getInstallerPackageName(context.packageName)
    }

    /**
     * Opens this app's page in an app market; does nothing when no market is installed.
     */
    @JvmStatic
    fun openMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
