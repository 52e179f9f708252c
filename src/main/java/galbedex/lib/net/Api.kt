/*
 * Every request takes the same path: the body map becomes a JSON object, goes to Server.handle,
 * and the answer is read as a Resp envelope plus its data field. Because a single worker thread
 * runs the requests and each answer is posted to the main looper, answers come back in the order
 * the requests were sent. call adds the success test and an optional onSuccess that runs before
 * the callback. login does the same but wraps the answer in a LoginResp. Several requests write
 * AppUtils state (config, session, account), so callbacks can read what was just stored.
 */
package galbedex.lib.net

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.Resp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import galbedex.server.Server
import util.Logger
import java.lang.reflect.Type
import java.util.concurrent.Executors

/**
 * The requests to the maker's server. Each is sent off the main thread with the stored token, and
 * its answer comes back on the main thread; a successful login is stored before the callback runs.
 */
class Api internal constructor() {

    private val gson = Gson()
    /**
     * One thread runs the requests one at a time, in submission order; being a daemon, it does not
     * keep the process alive.
     */
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "mkmp-api").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    /**
     * AppUtils uses this Gson to read and write its stored JSON, so storage and the wire share one
     * Gson.
     */
    fun gson(): Gson = gson

    /**
     * Sends the request and hands the answer's envelope and its data, read as [type], to [onAnswer]
     * on the main thread.
     */
    private fun <T> send(path: String, body: Map<String, Any?>, type: Type, onAnswer: (Resp, T?) -> Unit) {
        worker.execute {
            var resp: Resp
            var data: T? = null
            try {
                // The token is read on the worker at send time, so a request sent right after a
                // login carries the new session; it is null when no one is logged in.
                val answer = JsonParser.parseString(
                    Server.handle(MKMP.instance.context(), path, AppUtils.getToken(), gson.toJsonTree(body).asJsonObject)
                ).asJsonObject
                // A missing code keeps Resp's default of -1, which every caller treats as failure.
                resp = gson.fromJson(answer, Resp::class.java)
                val element: JsonElement? = answer.get("data")
                // A missing or JSON-null data field leaves data null, as for requests that answer
                // with no data.
                if (element != null && !element.isJsonNull) data = gson.fromJson(element, type)
            } catch (e: Exception) {
                Logger.w(TAG, "$path: $e")
                resp = Resp().apply { msg = "网络异常，请稍后重试" }
            }
            main.post { onAnswer(resp, data) }
        }
    }

    /**
     * Success means exactly code 0. onSuccess runs before cb, so stored state is already updated
     * when cb runs, and a null msg is passed as "" to fit the callback's NonNull message.
     */
    private fun <T> call(path: String, body: Map<String, Any?>, type: Type, cb: RespDataCallback<T>?, onSuccess: (T?) -> Unit = {}) {
        send<T>(path, body, type) { resp, data ->
            if (resp.code == 0) onSuccess(data)
            cb?.onResponse(resp.code == 0, resp.code, resp.msg ?: "", data)
        }
    }

    private fun call(path: String, body: Map<String, Any?>, cb: RespCallback?) {
        // The data is read as Any and dropped; only the envelope reaches cb.
        send<Any>(path, body, Any::class.java) { resp, _ -> cb?.onResponse(resp.code == 0, resp.code, resp.msg ?: "") }
    }

    /**
     * A TypeToken keeps the generic arguments, e.g. MyPage<MyNotification>, which a plain Class
     * cannot carry.
     */
    private inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    internal fun getAppInfo(appKey: String, filtering: Set<String>, cb: RespDataCallback<AppInfo>) {
        call("app/info", mapOf("appKey" to appKey, "filtering" to filtering), AppInfo::class.java, cb)
    }

    fun getNetworkTime(cb: RespDataCallback<Long>) {
        // Uses the boxed java.lang.Long so the parsed value fits the callback's nullable Long.
        call("time", emptyMap(), Long::class.javaObjectType, cb)
    }

    fun getAppConfig(cb: RespDataCallback<AppConfig>) {
        // On success the config is stored even when the data is null, and saveAppConfig also
        // replaces the in-memory AppUtils.appConfig.
        call("app/config", emptyMap(), AppConfig::class.java, cb) { AppUtils.saveAppConfig(it) }
    }

    /**
     * Calls [onDone] once the config is at hand: the stored one unless [refresh] or none is stored,
     * else the server's.
     */
    fun getAppConfig(refresh: Boolean, onDone: () -> Unit) {
        if (!refresh && AppUtils.getAppConfig() != null) {
            // Posting keeps onDone asynchronous in both branches.
            main.post(onDone)
        } else {
            // onDone runs whatever the outcome; on failure the stored config, or the lack of one,
            // stays as it was.
            getAppConfig(RespDataCallback<AppConfig> { _, _, _, _ -> onDone() })
        }
    }

    fun register(phone: String, password: String, cb: RespCallback) {
        call("user/register", mapOf("phone" to phone, "password" to password), cb)
    }

    fun resetPassword(phone: String, code: String, password: String, cb: RespCallback) {
        call("user/password/reset", mapOf("phone" to phone, "code" to code, "password" to password), cb)
    }

    fun loginByPassword(username: String, password: String, cb: RespDataCallback<LoginResp>) {
        // Runs after the session is stored, keeping both username and password for the login form.
        login("user/login/password", mapOf("username" to username, "password" to password), cb) {
            AppUtils.saveAccount(username, password)
        }
    }

    /**
     * Unlike the other logins, this one goes through call, so cb gets the LoginRespData itself.
     * The null password passed to saveAccount removes any stored one.
     */
    fun loginByCode(phone: String, code: String, cb: RespDataCallback<LoginRespData?>) {
        call("user/login/code", mapOf("phone" to phone, "code" to code), LoginRespData::class.java, cb) {
            AppUtils.saveLoginRespData(it)
            AppUtils.saveAccount(phone, null)
        }
    }

    fun loginByWeiXin(req: TencentLoginReq, cb: RespDataCallback<LoginResp>) = loginByOpenId("WeiXin", req, cb)

    fun loginByQQ(req: TencentLoginReq, cb: RespDataCallback<LoginResp>) = loginByOpenId("QQ", req, cb)

    fun loginByDouYin(req: DouYinLoginReq, cb: RespDataCallback<LoginResp>) = loginByOpenId("DouYin", req, cb)

    /**
     * An open-platform login stores the session but no account.
     */
    private fun loginByOpenId(platform: String, req: OpenPlatformUserInfo, cb: RespDataCallback<LoginResp>) {
        val body = mapOf("platform" to platform, "openId" to req.openId, "nickname" to req.nickname, "figureUrl" to req.figureUrl)
        login("user/login/open", body, cb) {}
    }

    /**
     * A login whose callback gets the whole answer; the session is stored, then [onSuccess] runs.
     */
    private fun login(path: String, body: Map<String, Any?>, cb: RespDataCallback<LoginResp>, onSuccess: (LoginRespData?) -> Unit) {
        send<LoginRespData>(path, body, LoginRespData::class.java) { resp, data ->
            val loginResp = LoginResp().apply { code = resp.code; msg = resp.msg; this.data = data }
            if (resp.code == 0) {
                AppUtils.saveLoginRespData(data)
                onSuccess(data)
            }
            cb.onResponse(resp.code == 0, resp.code, resp.msg ?: "", loginResp)
        }
    }

    /**
     * @param save whether the answer replaces the stored user
     */
    fun getUserInfo(save: Boolean, cb: RespDataCallback<UserInfo>) {
        // The user is replaced only when save is set and a session exists; a null data field then
        // clears the stored user.
        call("user/info", emptyMap(), UserInfo::class.java, cb) { info ->
            val session = AppUtils.getLoginRespData()
            if (save && session != null) {
                session.userInfo = info
                AppUtils.saveLoginRespData(session)
            }
        }
    }

    fun deleteAccount(cb: RespCallback) {
        call("user/delete", emptyMap(), cb)
    }

    fun submitFeedback(feedback: Feedback, cb: RespCallback) {
        call("feedback", mapOf("content" to feedback.content, "contact" to feedback.contact), cb)
    }

    fun queryUnreadNotifications(page: Int, size: Int, cb: RespDataCallback<MyPage<MyNotification>>) {
        call("notification/unread", mapOf("page" to page, "size" to size), typeOf<MyPage<MyNotification>>(), cb)
    }

    fun markNotificationAsRead(ids: List<Int>, cb: RespCallback) {
        // toList copies the ids, so changes the caller makes afterwards do not reach the body,
        // which is serialised later on the worker.
        call("notification/read", mapOf("ids" to ids.toList()), cb)
    }

    fun getPayMethodCtrl(cb: RespDataCallback<List<PayMethodCtrl>>) {
        call("pay/methods", emptyMap(), typeOf<List<PayMethodCtrl>>(), cb)
    }

    fun getAppGoodsList(cb: RespDataCallback<List<AppGoods>>) {
        call("goods/list", emptyMap(), typeOf<List<AppGoods>>(), cb)
    }

    fun queryClientRefundConfig(cb: RespDataCallback<RefundConfig>) {
        call("refund/config", emptyMap(), RefundConfig::class.java, cb)
    }

    fun placeOrder(
        payMethod: Int, goodsId: Int, actualGoods: Boolean, num: Int, supportH5: Boolean, forceH5: Boolean,
        useOriginPrice: Boolean, testOnly: Boolean, cb: RespDataCallback<PaymentData>
    ) {
        val body = mapOf(
            "payMethod" to payMethod, "goodsId" to goodsId, "actualGoods" to actualGoods, "num" to num,
            "supportH5" to supportH5, "forceH5" to forceH5, "useOriginPrice" to useOriginPrice, "testOnly" to testOnly
        )
        // The flags are sent exactly as given; the answer's PaymentData is what the pay step
        // needs.
        call("order/place", body, PaymentData::class.java, cb)
    }

    fun cancelOrder(orderId: String) {
        // No callback: the outcome of the cancel is not reported.
        call("order/cancel", mapOf("orderId" to orderId), null)
    }

    /**
     * Answers unpaid, closed, success or not_exist.
     */
    fun queryOrderStatus(orderId: String, cb: RespDataCallback<String>) {
        // The status arrives as the data field, read as a plain string.
        call("order/status", mapOf("orderId" to orderId), String::class.java, cb)
    }

    companion object {
        private const val TAG = "MKMP-API"
    }
}
