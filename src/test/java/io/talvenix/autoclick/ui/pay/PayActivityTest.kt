/*
 * Drives the pay screen under Robolectric as a logged-in user and checks the goods list, the
 * pay-method dialog and the three outcomes of a purchase. Each test starts from
 * openPayScreenLoggedIn, which registers and logs in a fixed phone, fetches the app config, builds
 * PayActivity, and then waits in awaitScreen until three goods rows are laid out and the
 * pay-method list has come back. Purchases go through openPayMethods and buyThreeMonthsWith, which
 * tap the second row and the pay button and then pick an entry from the newest AlertDialog.
 * Outcomes are read from the toast, the activity's finishing state and result, the VIP flag in
 * AppUtils, and the orders array in mkmp-server/state.json, which orderStatus reads and
 * markOrdersPaid rewrites under the Server monitor.
 */
package io.talvenix.autoclick.ui.pay

import io.talvenix.autoclick.MyApplication
import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.dormedor.auth.WeChat
import com.github.dormedor.pay.AbstractPayViewModel
import com.google.gson.JsonParser
import galbedex.lib.MKMP
import galbedex.lib.awaitMain
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import galbedex.server.Server
import io.talvenix.autoclick.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private lateinit var screen: ActivityController<PayActivity>
    private lateinit var activity: PayActivity

    @Before
    fun openPayScreenLoggedIn() {
        // Blocks until the application has stored its init result, so that no api call is made
        // before it.
        awaitMain { MyApplication.instance.mkmpInitResult != null }
        WeChat.install()
        // One flag is reset and awaited around each request, so register, login and config run
        // strictly one after another; the register callback ignores success, so a phone that is
        // already registered still lets setup move on to login.
        var answered = false
        MKMP.instance.api().register("13800138000", "secret-1", RespCallback { _, _, _ -> answered = true })
        awaitMain { answered }
        answered = false
        MKMP.instance.api().loginByPassword("13800138000", "secret-1", RespDataCallback { _, _, _, _ -> answered = true })
        awaitMain { answered }
        // The splash screen fetches the app config before any screen opens.
        answered = false
        MKMP.instance.api().getAppConfig(RespDataCallback { _, _, _, _ -> answered = true })
        awaitMain { answered }
        // setup() takes the activity through create, start and resume, so it begins loading its
        // goods and pay methods at once.
        screen = Robolectric.buildActivity(PayActivity::class.java).setup()
        awaitScreen()
    }

    private fun awaitScreen() {
        activity = screen.get()
        // Three children means all three goods rows are bound, and the tests index rows 0 to 2 on
        // that basis.
        awaitMain { activity.binding.recyclerView.childCount == 3 }
        // The server answers in order: once this answer is back, so is the screen's pay-method list.
        var answered = false
        MKMP.instance.api().getNetworkTime(RespDataCallback { _, _, _, _ -> answered = true })
        awaitMain { answered }
    }

    /**
     * Reads the text of view id inside the recycler child at index; the !! makes a missing view
     * fail the test rather than yield null.
     */
    private fun row(index: Int, id: Int) = activity.binding.recyclerView.getChildAt(index).findViewById<TextView>(id)!!.text.toString()

    /**
     * Non-AlertDialog dialogs are skipped, and the last one in the list is the most recently
     * shown, whether that is the pay-method dialog or a later result dialog.
     */
    private fun latestDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()

    /**
     * Taps the 3-month goods, then 立即开通, then [method] in the pay-method dialog.
     */
    private fun buyThreeMonthsWith(method: String): AlertDialog {
        val dialog = openPayMethods()
        val methods = dialog.listView!!
        // The item position is the method's index in the list that openPayMethods has just
        // asserted; for example, 微信支付 is at 1.
        methods.performItemClick(null, listOf("支付宝（推荐）", "微信支付").indexOf(method), 0)
        return dialog
    }

    private fun openPayMethods(): AlertDialog {
        // Child 1 is the middle goods row, the 3-month goods according to the names asserted in
        // showsTheGoodsWithTheirPricePerMonthOrDay.
        activity.binding.recyclerView.getChildAt(1).performClick()
        activity.binding.tvPay.performClick()
        val dialog = latestDialog()
        val methods = dialog.listView!!
        // Asserts both the exact order and the count, so a pay method that appears twice, as could
        // happen after a recreate, fails here.
        assertEquals(listOf("支付宝（推荐）", "微信支付"), (0 until methods.adapter.count).map { methods.adapter.getItem(it) })
        return dialog
    }

    /**
     * Holds the Server monitor while reading, the same lock that markOrdersPaid takes while
     * rewriting the file. Returns null when there is no order yet or the last order has no status.
     */
    private fun orderStatus(): String? = synchronized(Server) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "mkmp-server/state.json")
        JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("orders").lastOrNull()?.asJsonObject?.get("status")?.asString
    }

    @Test
    fun showsTheGoodsWithTheirPricePerMonthOrDay() {
        assertEquals(listOf("1个月会员", "3个月会员", "12个月会员"), (0..2).map { row(it, R.id.tvName) })
        // The descriptions follow from these prices: 12 for one month is shown per day as 12 / 30
        // = 0.4, 30 over 3 months gives 10.0, and 88 over 12 months gives 7.33, shown as 7.3.
        assertEquals(listOf("12", "30", "88"), (0..2).map { row(it, R.id.tvPrice) })
        assertEquals(listOf("每天0.4元", "每月10.0元", "每月7.3元"), (0..2).map { row(it, R.id.tvDescription) })
        // single() also fails unless exactly one goods is checked, and the preselected one must
        // have id 3.
        assertEquals(3, activity.viewModel.goods.value!!.single { it.checked }.id)
    }

    @Test
    fun aRecreatedScreenListsEachPayMethodOnce() {
        // recreate() destroys the activity and builds a new instance, so awaitScreen has to reread
        // activity before the dialog check runs again.
        screen.recreate()
        awaitScreen()
        openPayMethods()
    }

    @Test
    fun anUnpaidAlipayOrderIsCancelled() {
        buyThreeMonthsWith("支付宝（推荐）")
        // With Alipay chosen and nothing paid, the cancel toast appears first, and then the last
        // saved order must reach status closed.
        awaitMain { ShadowToast.getTextOfLatestToast() == "付款已取消" }
        awaitMain { orderStatus() == "closed" }

        assertFalse(activity.isFinishing)
        assertFalse(AppUtils.isVip())
    }

    @Test
    fun weChatsAnswerOnAPaidOrderFinishesWithOkAndMakesTheUserVip() {
        buyThreeMonthsWith("微信支付")
        // Waits until some activity has been started from the pay tap. The orders are marked paid
        // before the request is answered, so the order is already paid in the saved state when the
        // answer arrives.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        markOrdersPaid()
        val request = WeChat.answerPayRequest(0)
        awaitMain { activity.isFinishing }

        assertEquals("wx0000000000local", request.appId)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AppUtils.isVip())
        // 86_400_000 ms is one day; three months must come out as 90 days from now within 0.01
        // days, which is about 14 minutes.
        val days = (AppUtils.getLoginRespData()!!.userInfo!!.vipExpires!! - System.currentTimeMillis()) / 86_400_000.0
        assertEquals(90.0, days, 0.01)
    }

    @Test
    fun anUnpaidWeChatOrderEndsInTheQueryFailureDialog() {
        val methodDialog = buyThreeMonthsWith("微信支付")
        // Stands for the minute of polls the user waits through: the first answer is the last.
        for (name in listOf("queryCount" to 10, "queryFailCount" to 3)) {
            // Sets the private counters by reflection; getDeclaredField finds only fields declared
            // on AbstractPayViewModel itself, and setInt requires them to be int fields.
            AbstractPayViewModel::class.java.getDeclaredField(name.first).apply { isAccessible = true }
                .setInt(activity.viewModel, name.second)
        }
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        WeChat.answerPayRequest(0)
        // Uses an identity comparison, so any AlertDialog shown after the method dialog counts as
        // the result dialog.
        awaitMain { latestDialog() !== methodDialog }

        assertEquals("支付结果查询失败，请重新登录查看结果，请勿重复支付。", latestDialog().findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(activity.isFinishing)
        assertFalse(AppUtils.isVip())
    }

    /**
     * The billing stand-in takes no money; this test code alone has the server stand-in record the
     * placed orders as paid. False while no order is placed yet.
     */
    private fun markOrdersPaid(): Boolean = synchronized(Server) {
        // Every order, not just the last one, is set to success, and the whole state object is
        // written back so the file's other content stays as it was read.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "mkmp-server/state.json")
        val state = JsonParser.parseString(file.readText()).asJsonObject
        val orders = state.getAsJsonArray("orders")
        orders.forEach { it.asJsonObject.addProperty("status", "success") }
        file.writeText(state.toString())
        orders.size() > 0
    }
}
