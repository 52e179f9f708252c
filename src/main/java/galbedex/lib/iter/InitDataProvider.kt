package galbedex.lib.iter

import ad.core.AdConfig
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.InitResult

/**
 * What the app hands MKMP.initialize: its stores, its build, its pay methods, and where the outcome goes.
 */
interface InitDataProvider {
    fun adConfig(): AdConfig

    fun mmkv(): MMKV

    fun buildConfigClass(): Class<*>

    fun supportPayMethods(): List<Int>

    fun onInitComplete(result: InitResult)

    fun getSupportedAdRequestTypes(): Set<String>

    /**
     * The sections of the app info to fetch.
     */
    fun getAppInfoFiltering(): Set<String>
}
