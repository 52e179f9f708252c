/*
 * Declares a callback-based request that returns the recommended-app configuration through
 * RespDataCallback.
 */
package galbedex.lib.net

import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.net.callback.RespDataCallback

interface AppConfigApi {

    /**
     * 推荐的应用
     */
    fun getRecommendApps(callback: RespDataCallback<RecommendAppConfig>)
}
