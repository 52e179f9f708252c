package galbedex.lib

import galbedex.lib.entity.InitResult
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    private fun start(appKey: String): InitResult {
        EventBus.getDefault().register(this)
        try {
            return startMkmp(appKey)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun initializeReportsSuccessWithTheAppInfoFromTheDataFile() {
        assertEquals(InitResult.SUCCESS, start("YOUR_MKMP_APP_KEY"))

        assertTrue(MKMP.ACTION_ON_APP_INFO_UPDATED in actions)
        val info = AppUtils.getAppInfo()!!
        assertEquals("support@localhost", info.contact!!.email)
        assertEquals("wx0000000000local", info.openPlatformApps!!.first { it.platform == "WeiXin" }.appKey)
        assertEquals("http://localhost/policy.html", AppUtils.getPolicyUrl())
    }

    @Test
    fun initializeFailsForAnAppTheServerDoesNotKnow() {
        assertEquals(InitResult.FAILURE, start("another-app"))

        assertFalse(MKMP.ACTION_ON_APP_INFO_UPDATED in actions)
        assertNull(AppUtils.getAppInfo())
    }
}
