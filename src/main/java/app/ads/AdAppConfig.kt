/*
 * Holds one ad network's settings (id, enabled flag, name, app id and app key) behind the ADN
 * interface's getters, with setters used to fill them in.
 */
package app.ads

import org.nordaren.easyads.bean.ADN

/**
 * 广告渠道配置
 */
class AdAppConfig : ADN {

    /**
     * 广告商id
     */
    private var id: String = ""

    /**
     * 是否启用
     */
    private var enabled = false

    /**
     * 渠道名
     */
    private var name: String = ""

    /**
     * 渠道appId
     */
    private var appId: String = ""

    /**
     * 渠道appKey
     */
    private var appKey: String = ""


    override fun getId() = id
    override fun isEnabled() = enabled
    override fun getName() = name
    override fun getAppId() = appId
    override fun getAppKey() = appKey


    /**
     * Equality and hash use only id. Configs that differ in keys or enabled state still count as
     * duplicates in sets and maps. Changing id on an instance already stored in a hash collection
     * leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdAppConfig
        return id == other.id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setAppKey(appKey: String) {
        this.appKey = appKey
    }

}
