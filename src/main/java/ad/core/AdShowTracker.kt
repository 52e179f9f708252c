/*
 * Keeps per-network, per-placement ad show counts and last show times in MMKV, plus global first
 * and last show times. Counts and times are each stored as one JSON object keyed by network name,
 * then placement type. recordShow is the write path: it reads today's count through
 * getDailyShowCount, adds one and stores it, then stores the show time. A stored count only counts
 * for today while the placement's stored time falls on today, so the time written by recordShow is
 * what keeps its count valid.
 */
package ad.core

import android.text.format.DateUtils

import org.json.JSONObject

/**
 * 广告展示追踪工具类
 *
 * - recordShow()：广告展示后调用，更新当天展示次数和展示时间
 *
 */
object AdShowTracker {
    private const val KEY_FIRST_SHOW_TIME = "ad_first_show_time"
    private const val KEY_LAST_SHOW_TIME = "ad_last_show_time"
    private const val KEY_SHOW_DAILY_TIMES = "ad_show_daily_times"
    private const val KEY_SHOW_HISTORY = "ad_show_history"

    /**
     * 获取指定广告位的展示时间戳
     *
     * @param adnName 广告网络名称
     * @param type 广告位类型
     */
    fun getPlacementShowTime(adnName: String, type: String): Long {
        return updateShowTime(adnName, type)
    }

    fun getFirstShowTime(): Long {
        return AdLogger.getMmkv().decodeLong(KEY_FIRST_SHOW_TIME)
    }

    fun getLastShowTime(): Long {
        return AdLogger.getMmkv().decodeLong(KEY_LAST_SHOW_TIME)
    }

    /**
     * 更新指定广告位的当天展示次数
     *
     * @param adnName 广告网络名称
     * @param type 广告位类型
     * @return 更新后的展示次数，查询时返回当前值
     */
    fun updateDailyCount(adnName: String, type: String, count: Int? = null): Int {
        val mmkv = AdLogger.getMmkv()
        val jsonStr = mmkv.decodeString(KEY_SHOW_DAILY_TIMES)
        val jsonObj =
            if (jsonStr.isNullOrBlank()) JSONObject() else JSONObject(jsonStr)

        // A missing network entry is created and attached here, but it is persisted only in update
        // mode.
        var adnObj = jsonObj.optJSONObject(adnName)
        if (adnObj == null) {
            adnObj = JSONObject()
            jsonObj.put(adnName, adnObj)
        }

        // 更新模式：写入新值并持久化
        return if (count != null) {
            // Stored shape is {adnName: {type: count}}, and the whole object is re-serialized on
            // each update.
            adnObj.put(type, count)
            mmkv.encode(KEY_SHOW_DAILY_TIMES, jsonObj.toString())
            count
        } else {
            // 查询模式：返回当前值
            adnObj.optInt(type)
        }
    }

    /**
     * time 为 null 时查询指定广告位的展示时间，否则写入；
     * 每次写入都会更新首次（未记录时）与最近展示时间，查询不改动它们
     */
    fun updateShowTime(adnName: String, type: String, time: Long? = null): Long {
        // A stored 0 is treated as never recorded, so only the first write sets the first show
        // time.
        if (time != null) {
            if (getFirstShowTime() == 0L){
                AdLogger.getMmkv().encode(
                    KEY_FIRST_SHOW_TIME, time
                )
            }
            AdLogger.getMmkv().encode(
                KEY_LAST_SHOW_TIME, time
            )
        }

        val mmkv = AdLogger.getMmkv()
        val jsonStr = mmkv.decodeString(KEY_SHOW_HISTORY)
        val jsonObj =
            if (jsonStr.isNullOrBlank()) JSONObject() else JSONObject(jsonStr)

        var adnObj = jsonObj.optJSONObject(adnName)
        if (adnObj == null) {
            adnObj = JSONObject()
            jsonObj.put(adnName, adnObj)
        }

        return if (time != null) {
            adnObj.put(type, time)
            mmkv.encode(KEY_SHOW_HISTORY, jsonObj.toString())
            time
        } else {
            // An unknown network or type reads as 0 through optLong.
            adnObj.optLong(type)
        }
    }

    // ==================== 获取当天展示次数 ====================

    /**
     * 获取指定广告位当天的展示次数
     *
     * 注意：最近一次展示不在今天时返回0（通过 DateUtils.isToday 判断）
     *
     */
    fun getDailyShowCount(adnName: String, type: String): Int {
        val count = updateDailyCount(adnName, type)
        // Example: a stored count of 3 with a stored time from yesterday returns 0, and an unknown
        // placement has time 0, which is not today, so it also returns 0.
        return if (DateUtils.isToday(updateShowTime(adnName, type))) count else 0
    }

    // ==================== 记录一次展示 ====================

    /**
     * 记录一次广告展示：次数+1，展示时间=time
     *
     * @param adnName 广告网络名称
     * @param type 广告位类型
     * @param time 展示时间戳
     */
    fun recordShow(adnName: String, type: String, time: Long) {
        // 次数+1
        val newCount = getDailyShowCount(adnName, type) + 1
        // The count is written before the time, and the time written next is what keeps this count
        // valid for today.
        updateDailyCount(adnName, type, newCount)

        // 保存展示时间
        updateShowTime(adnName, type, time)
    }
}
