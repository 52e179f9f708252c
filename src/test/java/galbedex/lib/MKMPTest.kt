package galbedex.lib

import galbedex.lib.entity.InitResult
import io.talvenix.autoclick.MyApplication
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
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
    fun theAppStartsMkmpWithTheAppInfoFromTheDataFile() {
        EventBus.getDefault().register(this)
        awaitMain { MKMP.ACTION_ON_APP_INFO_UPDATED in actions }
        EventBus.getDefault().unregister(this)

        assertEquals(InitResult.SUCCESS, MyApplication.instance.mkmpInitResult)
        val info = AppUtils.getAppInfo()!!
        assertEquals("support@localhost", info.contact!!.email)
        assertEquals("wx0000000000local", info.openPlatformApps!!.first { it.platform == "WeiXin" }.appKey)
        assertEquals("http://localhost/policy.html", AppUtils.getPolicyUrl())
    }

    @Test
    fun initializeFailsForAnAppTheServerDoesNotKnow() {
        assertEquals(InitResult.FAILURE, startMkmp("another-app"))
    }
}
