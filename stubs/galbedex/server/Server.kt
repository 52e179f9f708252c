/*
 * Stand-in for the maker's server, answering in this process. App info, config, goods, pay methods,
 * refund config and notifications come from the app's asset mkmp-server-data.json; accounts, tokens,
 * read notifications, feedback and orders are kept in a JSON file in the app's files dir. Each
 * request is a path, the caller's token and a JSON body; each answer is {"code", "msg", "data"}
 * with code 0 for success, made from the request and that state. Login and password-reset codes
 * are checked against the SMSSDK stand-in. Billing is a stand-in too: a placed order stays unpaid,
 * since nothing here pays it.
 */
package galbedex.server

import android.content.Context
import cn.smssdk.SMSSDK
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.math.BigDecimal
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID

object Server {

    /**
     * Every caller is in this process.
     */
    private const val CLIENT_IP = "127.0.0.1"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private val gson = Gson()

    private lateinit var data: JsonObject

    private class Failure(val code: Int, msg: String) : Exception(msg)

    private class User(
        var id: Int = 0,
        var username: String = "",
        var password: String? = null,
        var nickname: String? = null,
        var figureUrl: String? = null,
        var vipExpires: Long? = null,
        var openIds: MutableMap<String, String> = mutableMapOf(),
        var readNotifications: MutableList<Int> = mutableListOf()
    )

    private class Order(
        var orderId: String = "",
        var userId: Int = 0,
        var goodsId: Int = 0,
        var num: Int = 1,
        var payMethod: Int = 0,
        var amount: String = "0",
        /** unpaid, closed or success */
        var status: String = "unpaid",
        /** Whether a paid order's days were added to the user's membership. */
        var fulfilled: Boolean = false
    )

    private class FeedbackRecord(
        var userId: Int? = null,
        var content: String = "",
        var contact: String? = null,
        var time: Long = 0
    )

    private class State(
        var nextUserId: Int = 1,
        var nextOrderNo: Int = 1,
        var users: MutableList<User> = mutableListOf(),
        var tokens: MutableMap<String, Int> = mutableMapOf(),
        var feedback: MutableList<FeedbackRecord> = mutableListOf(),
        var orders: MutableList<Order> = mutableListOf()
    )

    @Synchronized
    fun handle(context: Context, path: String, token: String?, body: JsonObject): String {
        if (!::data.isInitialized) {
            data = context.assets.open("mkmp-server-data.json").bufferedReader().use {
                JsonParser.parseString(it.readText()).asJsonObject
            }
        }
        val file = File(context.filesDir, "mkmp-server/state.json")
        val state = if (file.exists()) gson.fromJson(file.readText(), State::class.java) else State()
        val answer = JsonObject()
        try {
            val result = route(state, path, token, body)
            answer.addProperty("code", 0)
            answer.addProperty("msg", "成功")
            answer.add("data", result)
        } catch (e: Failure) {
            answer.addProperty("code", e.code)
            answer.addProperty("msg", e.message)
        }
        file.parentFile!!.mkdirs()
        file.writeText(gson.toJson(state))
        return answer.toString()
    }

    private fun route(s: State, path: String, token: String?, b: JsonObject): JsonElement? = when (path) {
        "app/info" -> appInfo(b)
        "app/config" -> data["appConfig"]
        "time" -> JsonPrimitive(System.currentTimeMillis())
        "user/register" -> register(s, b.str("phone"), b.str("password"))
        "user/login/password" -> {
            val user = s.users.find { it.username == b.str("username") } ?: throw Failure(1005, "账号不存在")
            if (user.password == null || user.password != b.str("password")) throw Failure(1006, "密码错误")
            session(s, user)
        }
        "user/login/code" -> {
            val phone = b.str("phone") ?: ""
            if (!SMSSDK.checkCode("86", phone, b.str("code"))) throw Failure(1007, "验证码错误")
            session(s, s.users.find { it.username == phone } ?: newUser(s, phone))
        }
        "user/login/open" -> loginByOpenId(s, b)
        "user/password/reset" -> {
            val phone = b.str("phone") ?: ""
            val user = s.users.find { it.username == phone } ?: throw Failure(1005, "账号不存在")
            if (!SMSSDK.checkCode("86", phone, b.str("code"))) throw Failure(1007, "验证码错误")
            if (b.str("password").isNullOrEmpty()) throw Failure(1002, "密码不能为空")
            user.password = b.str("password")
            null
        }
        "user/info" -> userJson(user(s, token))
        "user/delete" -> {
            val user = user(s, token)
            s.users.remove(user)
            s.tokens.values.removeAll { it == user.id }
            s.orders.removeAll { it.userId == user.id }
            null
        }
        "feedback" -> {
            val content = b.str("content")
            if (content.isNullOrBlank()) throw Failure(1009, "反馈内容不能为空")
            val userId = token?.let { s.tokens[it] }
            s.feedback.add(FeedbackRecord(userId, content, b.str("contact"), System.currentTimeMillis()))
            null
        }
        "notification/unread" -> unreadNotifications(user(s, token), b)
        "notification/read" -> {
            val user = user(s, token)
            b.getAsJsonArray("ids")?.forEach {
                if (it.asInt !in user.readNotifications) user.readNotifications.add(it.asInt)
            }
            null
        }
        "pay/methods" -> data["payMethods"]
        "goods/list" -> data["goods"]
        "refund/config" -> data["refundConfig"]
        "order/place" -> placeOrder(s, user(s, token), b)
        "order/cancel" -> {
            val user = user(s, token)
            val order = s.orders.find { it.orderId == b.str("orderId") && it.userId == user.id }
                ?: throw Failure(1012, "订单不存在")
            if (order.status == "unpaid") order.status = "closed"
            null
        }
        "order/status" -> orderStatus(s, b.str("orderId"))
        else -> throw Failure(404, "接口不存在")
    }

    /**
     * The sections the request names (all when it names none), merged into one object, with the
     * caller's IP and city.
     */
    private fun appInfo(b: JsonObject): JsonElement {
        if (b.str("appKey") != data.str("appKey")) throw Failure(1003, "应用不存在")
        val sections = data.getAsJsonObject("appInfo")
        val asked = b.getAsJsonArray("filtering")?.map { it.asString }?.toSet()
        val wanted = if (asked.isNullOrEmpty()) sections.keySet() + "ipGeoInfo" else asked
        val info = JsonObject()
        sections.entrySet().filter { it.key in wanted }.forEach { section ->
            section.value.asJsonObject.entrySet().forEach { info.add(it.key, it.value) }
        }
        if ("ipGeoInfo" in wanted) {
            info.add("ipGeoInfo", JsonObject().apply {
                addProperty("ip", CLIENT_IP)
                addProperty("city", data.getAsJsonObject("ipCities").str(CLIENT_IP))
            })
        }
        return info
    }

    private fun register(s: State, phone: String?, password: String?): JsonElement? {
        if (phone.isNullOrEmpty() || !phone.matches(Regex("1\\d{10}"))) throw Failure(1001, "手机号格式错误")
        if (password.isNullOrEmpty()) throw Failure(1002, "密码不能为空")
        if (s.users.any { it.username == phone }) throw Failure(1004, "该手机号已注册")
        newUser(s, phone).password = password
        return null
    }

    private fun loginByOpenId(s: State, b: JsonObject): JsonElement {
        val platform = b.str("platform") ?: ""
        val openId = b.str("openId")
        if (openId.isNullOrEmpty()) throw Failure(1008, "授权信息无效")
        val user = s.users.find { it.openIds[platform] == openId }
            ?: newUser(s, null).also { it.openIds[platform] = openId }
        b.str("nickname")?.let { user.nickname = it }
        b.str("figureUrl")?.let { user.figureUrl = it }
        return session(s, user)
    }

    private fun newUser(s: State, phone: String?): User {
        val id = s.nextUserId++
        val user = User(id = id, username = phone ?: "user$id", nickname = phone ?: "user$id")
        s.users.add(user)
        return user
    }

    private fun user(s: State, token: String?): User =
        token?.let { s.tokens[it] }?.let { id -> s.users.find { it.id == id } }
            ?: throw Failure(401, "登录已失效，请重新登录")

    private fun userJson(user: User) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("username", user.username)
        addProperty("nickname", user.nickname)
        addProperty("figureUrl", user.figureUrl)
        addProperty("vipExpires", user.vipExpires)
    }

    /**
     * A new token for the user, with the user.
     */
    private fun session(s: State, user: User): JsonElement {
        val token = UUID.randomUUID().toString().replace("-", "")
        s.tokens[token] = user.id
        return JsonObject().apply {
            add("userInfo", userJson(user))
            add("tokenInfo", JsonObject().apply { addProperty("token", token) })
        }
    }

    private fun unreadNotifications(user: User, b: JsonObject): JsonElement {
        val page = maxOf(1, b.int("page") ?: 1)
        val size = maxOf(1, b.int("size") ?: 10)
        val unread = data.getAsJsonArray("notifications").filter { it.asJsonObject.int("id") !in user.readNotifications }
        return JsonObject().apply {
            add("records", JsonArray().apply { unread.drop((page - 1) * size).take(size).forEach { add(it) } })
            addProperty("total", unread.size)
            addProperty("current", page)
            addProperty("size", size)
        }
    }

    private fun placeOrder(s: State, user: User, b: JsonObject): JsonElement {
        val payMethod = b.int("payMethod")
        if (data.getAsJsonArray("payMethods").none { it.asJsonObject.int("payMethod") == payMethod }) {
            throw Failure(1010, "不支持此支付方式")
        }
        val list = data.getAsJsonArray(if (b.bool("actualGoods")) "actualGoods" else "goods") ?: JsonArray()
        val goods = list.map { it.asJsonObject }.find { it.int("id") == b.int("goodsId") }
            ?: throw Failure(1011, "商品不存在")
        val num = maxOf(1, b.int("num") ?: 1)
        val price = BigDecimal(goods.str(if (b.bool("useOriginPrice")) "originPrice" else "nowPrice"))
        val amount = if (b.bool("testOnly")) BigDecimal("0.01") else price.multiply(BigDecimal(num))
        val order = Order(
            "${System.currentTimeMillis()}${s.nextOrderNo++}", user.id, goods.int("id")!!, num, payMethod!!,
            amount.toPlainString()
        )
        s.orders.add(order)
        val h5 = payMethod == 1 && b.bool("supportH5") && b.bool("forceH5")
        return JsonObject().apply {
            addProperty("orderId", order.orderId)
            addProperty("payMethod", payMethod)
            addProperty("paymentBody", if (payMethod == 0) alipayBody(order, goods) else wxPayBody(order))
            addProperty("h5Pay", h5)
            if (h5) addProperty("wapUrl", "http://localhost/pay/h5?orderId=${order.orderId}")
        }
    }

    /**
     * The order string Alipay's PayTask takes.
     */
    private fun alipayBody(order: Order, goods: JsonObject): String {
        val biz = JsonObject().apply {
            addProperty("out_trade_no", order.orderId)
            addProperty("total_amount", order.amount)
            addProperty("subject", goods.str("name"))
            addProperty("product_code", "QUICK_MSECURITY_PAY")
        }
        val params = sortedMapOf(
            "app_id" to data.str("alipayAppId"),
            "biz_content" to biz.toString(),
            "charset" to "utf-8",
            "method" to "alipay.trade.app.pay",
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "version" to "1.0"
        )
        val query = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return "$query&sign=${md5(query)}"
    }

    /**
     * The fields of WeChat's PayReq, as JSON.
     */
    private fun wxPayBody(order: Order): String {
        val appId = data.getAsJsonObject("appInfo").getAsJsonObject("openPlatformApps")
            .getAsJsonArray("openPlatformApps").map { it.asJsonObject }.find { it.str("platform") == "WeiXin" }?.str("appKey")
        val body = JsonObject().apply {
            addProperty("appId", appId)
            addProperty("partnerId", data.str("wxPartnerId"))
            addProperty("prepayId", "wx${order.orderId}")
            addProperty("packageValue", "Sign=WXPay")
            addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""))
            addProperty("timeStamp", (System.currentTimeMillis() / 1000).toString())
        }
        // WeChat signs PayReq over the lowercase keys appid, noncestr, package, partnerid,
        // prepayid and timestamp, appends the merchant's API key and uppercases the MD5. Here the
        // camelCase field names are signed with no key, in lowercase hex.
        body.addProperty("sign", md5(body.entrySet().sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value.asString}" }))
        return body.toString()
    }

    /**
     * The order's state; a paid order adds its days to the user's membership once.
     */
    private fun orderStatus(s: State, orderId: String?): JsonElement {
        val order = s.orders.find { it.orderId == orderId } ?: return JsonPrimitive("not_exist")
        if (order.status == "success" && !order.fulfilled) {
            val user = s.users.find { it.id == order.userId }
            val goods = data.getAsJsonArray("goods").map { it.asJsonObject }.find { it.int("id") == order.goodsId }
            if (user != null && goods != null) {
                val from = maxOf(System.currentTimeMillis(), user.vipExpires ?: 0)
                user.vipExpires = from + goods.int("effectiveDays")!! * order.num * DAY_MILLIS
            }
            order.fulfilled = true
        }
        return JsonPrimitive(order.status)
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull }?.asInt

    private fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { !it.isJsonNull }?.asBoolean == true
}
