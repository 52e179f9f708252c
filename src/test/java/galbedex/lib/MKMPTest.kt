package galbedex.lib

import galbedex.lib.entity.InitResult
import galbedex.lib.utils.AppUtils
import io.talvenix.autoclick.MyApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MKMPTest {

    private val actions = mutableListOf<String>()

    @Subscribe
    fun onEvent(action: String) {
        actions.add(action)
    }

    @Test
    fun initializeReportsSuccessWithTheAppInfoFromTheDataFile() {
        EventBus.getDefault().register(this)
        try {
            awaitMain { MyApplication.instance.mkmpInitResult != null }
        } finally {
            EventBus.getDefault().unregister(this)
        }

        assertEquals(InitResult.SUCCESS, MyApplication.instance.mkmpInitResult)
        assertTrue(MKMP.ACTION_ON_APP_INFO_UPDATED in actions)
        val info = AppUtils.getAppInfo()!!
        assertEquals("support@localhost", info.contact!!.email)
        assertEquals("wx0000000000local", info.openPlatformApps!!.first { it.platform == "WeiXin" }.appKey)
        assertEquals("http://localhost/policy.html", AppUtils.getPolicyUrl())
    }
}
