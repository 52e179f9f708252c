package galbedex.lib

import ad.core.AdConfig
import android.os.Looper
import com.tencent.mmkv.MMKV
import io.talvenix.autoclick.db.AppDatabase
import io.talvenix.autoclick.db.DataSourceManager
import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitDataProvider
import io.talvenix.autoclick.utils.JumpUtils
import manager.ActivityStack
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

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

/**
 * Starts MKMP as the application does and waits for its outcome.
 */
fun startMkmp(appKey: String = "YOUR_MKMP_APP_KEY"): InitResult {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    var outcome: InitResult? = null
    MKMP.instance.initialize(app, appKey, object : InitDataProvider {
        override fun adConfig() =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdConfig::class.java)) { _, _, _ -> null } as AdConfig

        override fun mmkv(): MMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
        override fun buildConfigClass(): Class<*> = javaClass
        override fun supportPayMethods() = listOf(0, 1)
        override fun onInitComplete(result: InitResult) {
            outcome = result
        }

        override fun getSupportedAdRequestTypes() = emptySet<String>()
        override fun getAppInfoFiltering() = setOf("appUniversalInfo", "appUpdateVersion", "verOnMarket", "openPlatformApps", "ipGeoInfo")
    })
    awaitMain { outcome != null }
    return outcome!!
}

/**
 * Forgets the screens of earlier tests: ActivityStack and JumpUtils' start times are statics that outlive a test,
 * and JumpUtils starts no screen that is in the stack or was started less than 600 ms ago.
 */
fun forgetScreens() {
    ActivityStack.getInstance().finishAllExcept("")
    forgetStartTimes()
}

/** Forgets JumpUtils' start times, so a screen started less than 600 ms ago can be started again. */
fun forgetStartTimes() =
    (JumpUtils::class.java.getDeclaredField("startActivityTimeMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/**
 * Robolectric keeps statics across the tests of one JVM but gives each test a fresh app and files
 * dir; DataSourceManager would hand on the database of an earlier test's app. Drops (and closes) it
 * so the next use opens this test's database.
 */
fun resetProcessStore() {
    for (name in listOf("database", "processDataSource", "processItemDataSource")) {
        val field = DataSourceManager::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field.get(DataSourceManager) as? AppDatabase)?.close()
        field.set(DataSourceManager, null)
    }
}
