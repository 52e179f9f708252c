/*
 * Groups ad request helpers. It checks request ids for duplicates per day, with the log stored as
 * Gson JSON in MMKV. It matches ad errors against a fixed list of ignorable codes and pushes
 * location, openid and shake settings into GlobalSetting. Two maps keep only known network names.
 */
package ad.request

import ad.core.AdLogger
import ad.core.RewardAdOption

import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * 广告请求辅助类
 */
object AdRequestHelper {
    /**
     * Serialized whole by Gson; date is the day the ids belong to, formatted yyyy-MM-dd when the
     * object is built.
     */
    class DailyRequestLog {
        var date: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
            System.currentTimeMillis()
        )

        /** key 为 adType + "_" + reqId，值为空字符串 */
        var requestIds: HashMap<String, String> = HashMap()
    }

    fun isDuplicateRequest(adType: String, reqId: String): Boolean {
        // An empty reqId is never reported as a duplicate and is never stored.
        if (reqId.isEmpty()) return false
        val kv = AdLogger.getMmkv()
        val idStr = kv.decodeString("GDT_REQIDS")

        val idData = if (idStr != null) {
            try {
                // Missing, null or unparsable stored data all start a fresh log for today.
                Gson().fromJson(idStr, DailyRequestLog::class.java) ?: DailyRequestLog()
            } catch (e: Exception) {
                DailyRequestLog()
            }
        } else {
            DailyRequestLog()
        }

        val nowTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        // 跨天清理
        if (idData.date != nowTime) {
            // Example: a key logged yesterday is cleared here, so the same request today returns
            // false and is stored again.
            idData.requestIds.clear()
        }

        // Type and id are joined, so the same id under two ad types is tracked separately; for
        // example, reward and x1 give reward_x1.
        val key = "${adType}_$reqId"
        // 检查重复
        if (idData.requestIds[key] != null) {
            return true
        }

        idData.requestIds[key] = ""
        idData.date = nowTime
        kv.encode("GDT_REQIDS", Gson().toJson(idData))
        return false
    }
    /**
     * 判断是否为可忽略的广告错误
     *
     * @param adError 广告错误信息
     * @return 为 true 时可忽略
     */
    fun isIgnorableError(adError: AdError?): Boolean {
        if (adError == null) return false

        val ignoreErrorCodes = listOf<String>(
            "102006",
            "100135",
            "100133",
            "106001",
            "107041",
            "109502",
            "112001",
            "107000",
        )

        // A code matches either as a substring of errorMsg or as the exact string of errorCode, so
        // a message containing 107041 counts even when errorCode differs.
        for (code in ignoreErrorCodes) {
            val errorMsg = adError.errorMsg
            if (errorMsg != null && errorMsg.contains(code)) {
                return true
            } else if (code == adError.errorCode.toString()) {
                return true
            }
        }
        return false
    }


    fun setExtraUserData(config: RewardAdOption) {
        if (!AdLogger.isAdnEnabled("gdt")) return
        val map = HashMap<String, String>()
        config.location?.let {
            // Locale.ENGLISH keeps a dot as the decimal separator, so 31.23 becomes 31.230000.
            map["lat"] = String.format(Locale.ENGLISH, "%.6f", it.latitude)
            map["lng"] = String.format(Locale.ENGLISH, "%.6f", it.longitude)
            map["loc_time"] = it.secondsTimestamp.toString()
        }
        if (!config.wxOpenId.isNullOrBlank()) {
            map["wxopenid"] = config.wxOpenId!!
        }
        // shakable is always sent, as 1 or 0, even when location and openid are absent.
        map["shakable"] = if (config.shakable()) "1" else "0"
        GlobalSetting.setExtraUserData(map)
    }

    /**
     * Only the six listed names pass through unchanged; any other input, including a different
     * case, returns an empty string.
     */
    fun normalizePangleAdn(pangleAdnName: String): String {
        return when (pangleAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> "ks"
            "gdt" -> "gdt"
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
    }

    /**
     * Same mapping as normalizePangleAdn: the six known names map to themselves and anything else
     * to an empty string.
     */
    fun normalizeCustomAdn(customAdnName: String): String {
        return when (customAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> "ks"
            "gdt" -> "gdt"
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
    }
}
