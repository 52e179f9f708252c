/*
 * Drives an in-app purchase from start to finish. It loads the goods list, shows a dialog to pick
 * a pay method, places an order through the MKMP API, hands the returned payment body to the
 * Alipay or WeChat SDK, and then polls the server for the order's status until it settles. State
 * moves in order: startPlaceOrder saves goodsId, num and actualGoods for placeOrderAgain,
 * launchPay caches the order id and stores paymentData, and queryPayResult clears paymentData and
 * reschedules itself on the executor while queryCount and queryFailCount stay under their limits.
 * Results reach the UI only through the LiveData fields. onCreate must run before ordering so the
 * event-bus subscription and the pay method list exist.
 */
package com.github.dormedor.pay

import common.ConfirmGoodsDialog
import common.InvokeWithInfo
import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.github.dormedor.DefaultWXEntryActivity
import com.github.dormedor.auth.DataLogger
import com.github.dormedor.entity.WXPayAppOrderResult
import galbedex.lib.entity.WXPayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AliPayResult
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.Event
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import util.Logger
import util.ToastUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 支付相关逻辑
 */
abstract class AbstractPayViewModel : BaseViewModel() {

    /**
     * 所有商品列表
     */
    val goods = MutableLiveData<List<AppGoods>>().apply {
        // The list starts empty rather than null, so placeOrderByAppGoods can use value with !!
        // before any goods have loaded.
        this.value = emptyList()
    }

    /**
     * 支付成功通知
     */
    val paySuccess = MutableLiveData<Event<Unit>>()

    /**
     * 订单状态查询失败通知
     */
    val payResultQueryFail = MutableLiveData<Event<Unit>>()

    /**
     * 当前激活的订单 id
     */
    private var _activeOrderId = ""
    /**
     * Holds the WeChat order that is waiting for its event-bus result. payWithWechat sets it. It
     * is reset to empty when the order settles, fails to launch, or polling gives up, so
     * onWXPayResult queries only while it is not blank.
     */
    val activeOrderId: String
        get() = _activeOrderId

    /**
     * 线程池
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 请求微信H5支付
     */
    val requestWXH5Pay = MutableLiveData<Event<Unit>>()

    /**
     * Saved order parameters for placeOrderAgain. The values -1 and null mean nothing is saved,
     * and resetPlaceOrderParams restores these sentinels after every failed launch.
     */
    private var goodsId = -1
    private var num = -1
    private var actualGoods: Boolean? = null

    /**
     * When true, the confirm dialogs show originPrice instead of nowPrice, and the flag is also
     * passed to placeOrder.
     */
    abstract fun useOriginPrice(): Boolean

    /**
     * This switch and the two below are passed unchanged to every placeOrder call, and nothing
     * else here reads them.
     */
    abstract fun supportH5Pay(): Boolean

    abstract fun forceH5(): Boolean

    abstract fun testOnly(): Boolean

    /**
     * 可用的支付方式
     */
    private val payMethodCtrlList = ArrayList<PayMethodCtrl>()

    /**
     * 正在加载商品列表
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * 支付中
     */
    val paying = MutableLiveData<Boolean>()

    /**
     * 正在查询支付结果
     */
    val queryingResult = MutableLiveData<Boolean>()
    /**
     * Set in launchPay once a payment body and an order id both exist. cancelPayingOrder and
     * onFailedToLaunchPay read its orderId, and queryPayResult sets it back to null on every poll.
     */
    var paymentData: PaymentData? = null
    /**
     * queryCount counts 3-second polls while the order is unpaid or unknown, up to 10.
     * queryFailCount counts retries after errors or unexpected states, up to 3. Both are reset
     * only in startPlaceOrder.
     */
    private var queryCount = 0
    private var queryFailCount = 0

    companion object {

        /**
         * Kept in the companion, so it counts pay-method dialogs across all instances for the life
         * of the process. From the third order attempt on, IMPLICIT_TRIGGER entries are shown as
         * IN_MORE.
         */
        private var showSelectPayMethodDialogCount = 0

    }

    override fun onCreate(owner: LifecycleOwner) {
        // The check stops a repeated onCreate from registering twice. onWXPayResult receives
        // events only while this object is registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The list is filled anew from this asynchronous response, so a repeated onCreate does not
        // list a method twice. A dialog opened before the response arrives gets whatever entries
        // exist at that moment.
        MKMP.getInstance().api().getPayMethodCtrl(object : RespDataCallback<List<PayMethodCtrl>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<PayMethodCtrl>?
            ) {
                payMethodCtrlList.clear()
                // WeChat counts as available only when the build supports it and the app is
                // installed on the device.
                val wxPayAvailable = AppUtils.supportWxPay() && AppUtils.isWXInstalled(
                    MKMP.getInstance().context()
                )
                val supportAlipay = AppUtils.supportAlipay()
                // With no server config, Alipay comes first and is marked RECOMMEND whenever
                // WeChat is also available. For example, when both are supported the list is [0
                // RECOMMEND, 1 NORMAL].
                if (data.isNullOrEmpty()) {
                    // 无配置就先把本地的添加上
                    if (supportAlipay) {
                        payMethodCtrlList.add(PayMethodCtrl().apply {
                            this.payMethod = 0
                            this.displayType = if (wxPayAvailable) "RECOMMEND" else "NORMAL"
                        })
                    }
                    if (wxPayAvailable) {
                        payMethodCtrlList.add(PayMethodCtrl().apply {
                            this.payMethod = 1
                            this.displayType = "NORMAL"
                        })
                    }
                } else {
                    // Server entries keep their own displayType and order. Entries for an
                    // unsupported method, or for any method id other than 0 or 1, are dropped.
                    data.forEach {
                        when (it.payMethod) {
                            0 -> {
                                if (AppUtils.supportAlipay()) {
                                    payMethodCtrlList.add(it)
                                }
                            }

                            1 -> {
                                if (wxPayAvailable) {
                                    payMethodCtrlList.add(it)
                                }
                            }
                        }
                    }
                }

                // 仅Debug模式，使Debug界面使用
                if (MKMP.getInstance().isDebugMode()) {
                    (providePayMethodCtrlListForDebug() ?: ArrayList()).apply {
                        // A non-empty debug list replaces the filtered list entirely and skips the
                        // support checks above. A null or empty debug list leaves the list
                        // unchanged.
                        if (isNotEmpty()) {
                            payMethodCtrlList.clear()
                            payMethodCtrlList.addAll(this)
                        }
                    }
                }
            }
        })
    }

    /**
     * A subclass can override this to supply its own pay methods. It is read only in debug mode.
     */
    open fun providePayMethodCtrlListForDebug(): List<PayMethodCtrl>? {
        return null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 二次确认购买实物商品
     */
    fun placeOrderByActualGoods(activity: Activity, goods: ActualGoods, num: Int = 1) {
        // The confirm dialog appears only when the config flag is exactly true. A null config
        // skips the dialog and orders at once.
        if (AppUtils.appConfig?.showOrderConfirm == true) {
            val price = if (useOriginPrice()) goods.originPrice else goods.nowPrice
            val dialog = ConfirmGoodsDialog(activity, goods.name ?: "未命名", price)
            dialog.setOnConfirmListener {
                // actualGoods is passed as true here, unlike in placeOrderByAppGoods. A null goods
                // id throws.
                startPlaceOrder(goods.id!!, num, true, activity)
            }
            dialog.show()
        } else {
            startPlaceOrder(goods.id!!, num, true, activity)
        }
    }

    /**
     * 下单为当前选中的商品
     */
    fun placeOrderByAppGoods(activity: Activity, goodsId: Int = -1, num: Int = 1) {
        // With the default -1, the checked item in goods is used and its id becomes targetId.
        // Otherwise the item with a matching id is used. For example, goodsId 7 with no matching
        // item yields null and the failure toast.
        var targetId = goodsId
        val targetGoods =
            if (goodsId == -1) this.goods.value!!.firstOrNull { it.checked }
                ?.also { targetId = it.id!! } else this.goods.value?.firstOrNull { it.id == goodsId }
        if (targetId == -1 || targetGoods == null) {
            ToastUtils.show("支付发起失败")
            return
        }
        if (AppUtils.appConfig?.showOrderConfirm == true) {
            val price = if (useOriginPrice()) targetGoods.originPrice else targetGoods.nowPrice
            val dialog = ConfirmGoodsDialog(activity, targetGoods.name ?: "未命名", price)
            dialog.setOnConfirmListener {
                startPlaceOrder(targetId, num, false, activity)
            }
            dialog.show()
        } else {
            startPlaceOrder(targetId, num, false, activity)
        }
    }

    /**
     * 下单
     */
    fun startPlaceOrder(goodsId: Int, num: Int, actualGoods: Boolean, activity: Activity) {
        // 保留下单参数
        this.goodsId = goodsId
        this.num = num
        this.actualGoods = actualGoods
        resetCount()
        // One callback serves both pay methods. When data arrives it goes to launchPay. Otherwise
        // it clears paying and the saved parameters, so placeOrderAgain then does nothing.
        val cb = object : RespDataCallback<PaymentData> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: PaymentData?
            ) {
                if (data != null) {
                    DataLogger.log(
                        "下单响应数据：",
                        MKMP.getInstance().api().gson().toJson(data),
                        "AbstractPayViewModel"
                    )
                    launchPay(activity, data)
                } else {
                    // A server message containing this fragment is shown as it is. Every other
                    // failure gets the generic toast.
                    if (msg.contains("操作太")) {
                        paying.value = false
                        // 清除下单参数
                        resetPlaceOrderParams()

                        ToastUtils.show(msg)
                    } else {
                        paying.value = false
                        // 清除下单参数
                        resetPlaceOrderParams()

                        ToastUtils.show("支付发起失败")
                    }
                }
            }
        }
        // The counter is incremented before the comparison, so the first two calls keep the
        // original display types and later calls demote them. The change is made on the shared
        // entries and is never undone.
        if (++showSelectPayMethodDialogCount > 2) {
            payMethodCtrlList.forEach {
                if (it.displayType == "IMPLICIT_TRIGGER") {
                    it.displayType = "IN_MORE"
                }
            }
        }
        val dialog = PayMethodDialog(activity, payMethodCtrlList)
        dialog.listener = object : PayMethodDialog.OnPayMethodSelectedListener {

            override fun onPayMethodSelected(payMethod: Int) {
                // paying becomes true only after a method is chosen, so dismissing the dialog
                // leaves it as it was.
                paying.value = true
                when (payMethod) {
                    0 -> {
                        MKMP.getInstance().api()
                            .placeOrder(
                                payMethod,
                                goodsId,
                                actualGoods,
                                num,
                                supportH5Pay(),
                                forceH5(),
                                useOriginPrice(),
                                testOnly(),
                                cb
                            )
                    }

                    1 -> {
                        // Installation is checked again at selection time against this activity,
                        // because the method list was built earlier.
                        if (AppUtils.isWXInstalled(activity)) {
                            MKMP.getInstance().api()
                                .placeOrder(
                                    payMethod,
                                    goodsId,
                                    actualGoods,
                                    num,
                                    supportH5Pay(),
                                    forceH5(),
                                    useOriginPrice(),
                                    testOnly(),
                                    cb
                                )
                        } else {
                            paying.value = false
                            ToastUtils.show("支付发起失败，手机未安装微信")
                        }
                    }

                    else -> {
                        paying.value = false
                        ToastUtils.show("不支持此支付方式")
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * 保存微信AppId
     */
    fun saveWxAppId(appId: String) {
        // appConfig must already be loaded. The config is saved only when the id has changed.
        val ac = AppUtils.appConfig!!
        if (ac.wxAppId != appId) {
            ac.wxAppId = appId
            AppUtils.saveAppConfig(ac)
        }
    }

    /**
     * 关闭定单
     */
    fun cancelPayingOrder() {
        // Uses the order from the last successful launch. With no paymentData, nothing is sent.
        val orderId = paymentData?.orderId ?: ""
        if (orderId.isNotBlank()) {
            // cancelOrder is given no callback, so the cached paying id is removed right after the
            // request without waiting for its result.
            MKMP.getInstance().api().cancelOrder(orderId)
            MKMP.getInstance().orderCache.deletePayingOrderId(orderId)
        }
    }

    /**
     * 查询支付结果
     */
    fun queryPayResult(orderId: String) {
        // Because paymentData is cleared here, a later cancelPayingOrder or onFailedToLaunchPay no
        // longer sees this order.
        paymentData = null
        // postValue lets this method run on the executor threads that schedule repeat polls.
        if (queryingResult.value != true) {
            queryingResult.postValue(true)
        }
        MKMP.getInstance().api().queryOrderStatus(orderId, object : RespDataCallback<String> {

            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                result: String?
            ) {
                if (success) {
                    // success fetches the user info and then emits paySuccess. closed, refund and
                    // not_exist end polling with a toast.
                    when (result) {
                        "success" -> {
                            _activeOrderId = ""
                            fetchUserInfo { notifyPaySuccess(it) }
                        }

                        "closed" -> {
                            _activeOrderId = ""
                            queryingResult.value = false
                            ToastUtils.show("支付超时")
                        }

                        "refund", "not_exist" -> {
                            _activeOrderId = ""
                            queryingResult.value = false
                            ToastUtils.show("付款已取消")
                        }

                        "unpaid", "unknown" -> {
                            // While the order is still pending, it is polled again after 3 seconds
                            // until queryCount reaches 10. After that, polls go through
                            // scheduleQueryPayResult. Traced: 1 first query, then 10 delayed
                            // polls, then 3 retries, and the fourth scheduled call gives up, for
                            // 14 queries in all.
                            if (queryCount < 10) {
                                executor.execute {
                                    delayedQueryPayResult(
                                        orderId
                                    )
                                }
                            } else {
                                scheduleQueryPayResult(orderId)
                            }
                        }

                        else -> {
                            scheduleQueryPayResult(orderId)
                        }
                    }
                    // The cached paying id is kept only while the order may still be paid. Any
                    // settled or unexpected non-null result removes it, while a null result or a
                    // failed request keeps it.
                    if (result != null && result != "unpaid" && result != "unknown") {
                        MKMP.getInstance().orderCache.deletePayingOrderId(orderId)
                    }
                } else {
                    // A failed request counts as a retry through scheduleQueryPayResult.
                    scheduleQueryPayResult(orderId)
                }
            }
        })
    }

    private fun resetCount() {
        queryCount = 0
        queryFailCount = 0
    }

    /**
     * 启动查询支付结果任务
     */
    fun scheduleQueryPayResult(orderId: String) {
        // Once three retries are used up, polling stops: the active order is dropped, the user
        // info is refreshed and payResultQueryFail is emitted.
        if (queryFailCount >= 3) {
            _activeOrderId = ""
            queryingResult.value = false
            Logger.error("AbstractPayViewModel", "支付结果查询次数已达上限")
            fetchUserInfo { notifyPayResultQueryFail(it) }
            return
        }
        // retryQueryPayResult sleeps for 3 seconds on a pool thread before it queries again.
        executor.execute { retryQueryPayResult(orderId) }
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(block: (userInfo: UserInfo?) -> Unit) {
        // On success, the refund config is loaded before block runs, so observers of the result
        // see refund settings from this request when the server returns them.
        MKMP.getInstance().api().getUserInfo(true, object : RespDataCallback<UserInfo> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: UserInfo?
            ) {
                // queryingResult is cleared on both outcomes. On failure, block is never called
                // and payResultQueryFail is emitted directly.
                queryingResult.value = false
                if (success) {
                    // block and data are wrapped into the no-argument callback that
                    // queryRefundConfig takes.
                    queryRefundConfig(InvokeWithInfo(block, data))
                } else {
                    payResultQueryFail.value = Event(Unit)
                }
            }
        })
    }

    /**
     * 加载商品列表
     * @param goodsType 商品类型
     */
    fun loadGoods(goodsType: Int? = null) {
        loading.value = true
        MKMP.getInstance().api().getAppGoodsList(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<AppGoods>?
            ) {
                loading.value = false
                // An empty or failed response leaves the current list and its checked flags
                // unchanged.
                if (data.isNullOrEmpty()) {
                    return
                }
                // The first recommended item is marked checked, or else the first item. For
                // example, a goodsType that matches nothing makes the list empty and checks
                // nothing.
                if (goodsType != null) {
                    val subsetGoods = data.filter { it.type == goodsType }
                    val recommended = subsetGoods.firstOrNull { it.recommend }
                    if (recommended != null) {
                        recommended.checked = true
                    } else {
                        subsetGoods.firstOrNull()?.checked = true
                    }
                    goods.value = subsetGoods
                } else {
                    val recommended = data.firstOrNull { it.recommend }
                    if (recommended != null) {
                        recommended.checked = true
                    } else {
                        data.first().checked = true
                    }
                    goods.value = data
                }
            }
        })
    }

    /**
     * 发起支付
     */
    fun launchPay(
        activity: Activity,
        paymentData: PaymentData
    ) {
        // Both the payment body and the order id must be present before anything is cached or
        // launched. Otherwise the saved order parameters are discarded.
        if (!TextUtils.isEmpty(paymentData.paymentBody) && !TextUtils.isEmpty(paymentData.orderId)) {
            // The order id is cached as paying before the SDK opens. It is removed once the order
            // settles, is cancelled, or fails to launch.
            MKMP.getInstance().orderCache.cachePayingOrderId(paymentData.orderId!!)
            this.paymentData = paymentData
            when (paymentData.payMethod) {
                0 -> {
                    payWithAlipayAsync(activity, paymentData)
                }

                1 -> {
                    // H5 payment is handed to observers of requestWXH5Pay, and paymentData already
                    // holds the wap URL and order id checked here.
                    if (paymentData.h5Pay == true) {
                        if (paymentData.wapUrl.isNullOrBlank() || paymentData.orderId.isNullOrBlank()) {
                            onFailedToLaunchPay()
                        } else {
                            requestWXH5Pay.value = Event(Unit)
                        }
                    } else {
                        payWithWechat(activity, paymentData)
                    }
                }

                else -> {
                    onFailedToLaunchPay()
                }
            }
        } else {
            ToastUtils.show("支付发起失败")
            paying.value = false
            resetPlaceOrderParams()
        }
    }

    /**
     * 启动支付宝支付流程
     */
    fun payWithAlipayAsync(activity: Activity, data: PaymentData) {
        // PayTask.payV2 waits for the payment to finish, so it runs on the executor rather than on
        // the main thread.
        executor.execute { payWithAlipay(activity, data, this) }
    }

    /**
     * 尝试再次发起购买请求
     */
    fun placeOrderAgain(activity: Activity) {
        // A retry happens only when all three saved parameters exist, which means after a
        // startPlaceOrder whose launch has not been reset.
        if (goodsId != -1 && num != -1 && actualGoods != null) {
            startPlaceOrder(goodsId, num, actualGoods == true, activity)
        }
    }

    /**
     * 重置下单参数
     */
    fun resetPlaceOrderParams() {
        goodsId = -1
        num = -1
        actualGoods = null
    }

    /**
     * 无法发起支付请求时调用
     */
    fun onFailedToLaunchPay() {
        paying.value = false
        // 清除下单参数
        resetPlaceOrderParams()

        ToastUtils.show("支付发起失败，请选择其他支付方式")
        // Any order id from a launch that already happened is removed from the paying cache so it
        // is not looked up later.
        paymentData?.orderId?.let {
            MKMP.getInstance().orderCache.deletePayingOrderId(it)
        }
    }

    /**
     * 查询客户端退款配置，完成后执行 block
     */
    fun queryRefundConfig(block: () -> Unit) {
        // block runs whether or not the request succeeds. The stored config is replaced only by
        // non-null data from a successful response.
        MKMP.getInstance().api().queryClientRefundConfig(object : RespDataCallback<RefundConfig> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: RefundConfig?
            ) {
                if (data != null && success) {
                    AppUtils.refundConfig = data
                }
                block()
            }
        })
    }

    /**
     * 投递支付成功事件
     */
    private fun notifyPaySuccess(userInfo: UserInfo?) {
        paySuccess.value = Event(Unit)
        // The user info is logged as JSON, or as {} when it is null.
        DataLogger.log(
            "支付成功。用户信息：",
            if (userInfo == null) "{}" else MKMP.getInstance().api().gson().toJson(userInfo),
            "AbstractPayViewModel"
        )
    }

    /**
     * 投递支付结果查询失败事件
     */
    private fun notifyPayResultQueryFail(userInfo: UserInfo?) {
        payResultQueryFail.value = Event(Unit)
    }

    fun isPayEnabled(): Boolean {
        return false
    }

    /**
     * 尝试重新查询订单结果
     */
    private fun retryQueryPayResult(orderId: String) {
        // This runs on an executor thread. The failure counter is raised before the query, so the
        // next scheduleQueryPayResult compares against the new value.
        Thread.sleep(3000)
        queryFailCount++
        queryPayResult(orderId)
    }

    /**
     * 再次重新尝试查询订单结果
     */
    private fun delayedQueryPayResult(orderId: String) {
        // Same 3-second wait, but it counts toward the 10-poll pending limit rather than the
        // failure limit.
        Thread.sleep(3000)
        queryCount++
        queryPayResult(orderId)
    }

    /**
     * 发起支付宝支付
     */
    private fun payWithAlipay(activity: Activity, data: PaymentData, viewModel: AbstractPayViewModel) {
        // This runs on an executor thread, so paying is updated with postValue.
        val payTask = PayTask(activity)
        val result = payTask.payV2(data.paymentBody!!, true)
        val aliPayResult = AliPayResult(result)
        viewModel.paying.postValue(false)
        // Only status 9000 leads to a server status query. The SDK result alone never emits
        // paySuccess.
        if ("9000" == aliPayResult.resultStatus) {
            viewModel.queryPayResult(data.orderId!!)
        } else {
            // Any other status cancels the order on the server, removes its cached id and clears
            // the saved parameters. The status is then mapped to a toast, and only 6001 gives the
            // cancelled message.
            viewModel.cancelPayingOrder()
            // 清除下单参数
            viewModel.resetPlaceOrderParams()
            val errorMessage = when (aliPayResult.resultStatus) {
                "4000" -> {
                    Logger.error(
                        "AbstractPayViewModel",
                        "订单支付失败，${aliPayResult.memo}，${aliPayResult.result}"
                    )
                    "付款失败"
                }

                "5000" -> {
                    Logger.error(
                        "AbstractPayViewModel",
                        "订单支付失败，重复请求"
                    )
                    "付款失败"
                }

                "6001" -> {
                    Logger.error(
                        "AbstractPayViewModel",
                        "订单支付失败，用户取消"
                    )
                    "付款已取消"
                }

                "6002" -> {
                    Logger.error(
                        "AbstractPayViewModel",
                        "订单支付失败，网络错误"
                    )
                    "付款失败"
                }

                "其它" -> {
                    Logger.error(
                        "AbstractPayViewModel",
                        "订单支付失败，其它支付错误"
                    )
                    "付款失败"
                }

                else -> {
                    Logger.error(
                        "AbstractPayViewModel",
                        "订单支付失败，未知错误"
                    )
                    "付款失败"
                }
            }
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * 启动微信支付的方法
     */
    fun payWithWechat(activity: Activity, data: PaymentData) {
        // The id is stored before parsing so onWXPayResult can query this order. Every failure
        // path below clears it again through onLaunchWechatFailed.
        _activeOrderId = data.orderId!!

        try {
            // The payment body is JSON holding the PayReq fields. A parse error or a missing body
            // goes to the outer catch.
            val dormeDorResResult = MKMP.getInstance().api()
                .gson().fromJson(data.paymentBody!!, WXPayAppOrderResult::class.java)

            // The app id is saved before the request is sent.
            saveWxAppId(dormeDorResResult.appId)

            val wxapi = WXAPIFactory.createWXAPI(activity, dormeDorResResult.appId)

            val payReq = PayReq()
            payReq.appId = dormeDorResResult.appId
            payReq.partnerId = dormeDorResResult.partnerId
            payReq.prepayId = dormeDorResResult.prepayId
            payReq.packageValue = dormeDorResResult.packageValue
            payReq.nonceStr = dormeDorResResult.nonceStr
            payReq.timeStamp = dormeDorResResult.timeStamp
            payReq.sign = dormeDorResResult.sign
            try {
                // Looks for the app's own WXPayEntryActivity. If that class is absent,
                // PayReq.Options points the result callback at DefaultWXEntryActivity instead.
                Class.forName(activity.packageName + ".wxapi.WXPayEntryActivity")
            } catch (ignore: Throwable) {
                val cls = DefaultWXEntryActivity::class.java.name
                Logger.error(
                    "PayViewModel",
                    "未配置${activity.packageName}.wxapi.WXPayEntryActivity，使用$cls"
                )
                val options = PayReq.Options()
                options.callbackFlags = 0
                options.callbackClassName = cls
                payReq.options = options
            }
            // When sendReq returns false, the order is cancelled and all ordering state is reset.
            val req = wxapi.sendReq(payReq)
            if (req) {
                Logger.debug(
                    "AbstractPayViewModel",
                    "微信支付调起成功。原始数据：${data.paymentBody}"
                )
            } else {
                onLaunchWechatFailed()
                Logger.error(
                    "AbstractPayViewModel",
                    "微信支付调起失败，原始数据：${data.paymentBody}" +
                            "，反序列化后：${MKMP.getInstance().api().gson().toJson(dormeDorResResult)}"
                )
            }
        } catch (e: Exception) {
            onLaunchWechatFailed()
            Logger.error(
                "AbstractPayViewModel",
                "微信支付数据解析异常：${e.message}，原始数据：${data.paymentBody}"
            )
        }
    }

    /**
     * 微信调起失败
     */
    fun onLaunchWechatFailed() {
        // Cancels the server order and resets every piece of ordering state, so no old order is
        // queried later.
        cancelPayingOrder()
        paying.value = false
        _activeOrderId = ""
        // 清除下单参数
        resetPlaceOrderParams()

        ToastUtils.show("付款失败")
    }

    /**
     * 微信支付结果
     */
    @Subscribe
    fun onWXPayResult(wxPayResult: WXPayResult) {
        paying.value = false
        // Code -2 cancels the order with the cancelled toast. Any other code starts a server
        // status query for the active order instead of relying on the code.
        if (wxPayResult.code == -2) {
            cancelPayingOrder()
            ToastUtils.show("付款已取消")
        } else {
            if (_activeOrderId.isNotBlank()) {
                queryPayResult(_activeOrderId)
            }
        }
    }
}
