package galbedex.lib.net

import galbedex.lib.entity.Almanac
import galbedex.lib.entity.Constellation
import galbedex.lib.net.callback.RespDataCallback

/**
 * 日历 Api
 */
interface CalendarApi {

    /**
     * 星座运势
     */
    fun getConstellation(
        date: String,
        name: String,
        callback: RespDataCallback<Constellation>
    )

    /**
     * 黄历
     *
     * @param date 日期
     */
    fun getAlmanac(date: String, callback: RespDataCallback<Almanac>)
}
