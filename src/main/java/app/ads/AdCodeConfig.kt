/*
 * Describes one ad code slot: its type, code value, label, level, enabled flag, and an optional
 * AdCodeItem holding a network name, id, source and extra data. Instances are filled through
 * setters. Only type and value decide equality, so collections of these compare slots by what they
 * serve, not by level, label or enabled state.
 */
package app.ads

/**
 * 广告代码设置相关
 */
class AdCodeConfig {

    /**
     * 层级
     */
    private var level = 0

    /**
     * 是否启用
     */
    private var enabled: Boolean = false

    /**
     * 对应的广告代码
     */
    private var item: AdCodeItem? = null

    /**
     * 广告类型
     */
    private var type: String = ""

    /**
     * 广告代码
     */
    private var value: String = ""

    /**
     * 代码标签文本
     */
    private var label: String = ""

    fun getLabel() = label

    fun getItem() = item

    fun getValue() = value

    fun isEnabled() = enabled

    fun getLevel() = level

    fun setLabel(label: String) {
        this.label = label
    }

    fun setItem(item: AdCodeItem?) {
        this.item = item
    }

    fun getType() = type

    fun setValue(value: String) {
        this.value = value
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Uses the usual 31-multiplier combination. For a type hash of 3 and a value hash of 5, the
     * result is 31*3+5 = 98. Level, enabled, item and label never affect it.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdCodeConfig
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * A plain holder with no equals or hashCode of its own, so two items compare by reference,
     * unlike the enclosing config.
     */
    class AdCodeItem {

        /**
         * 渠道名
         */
        private var name: String = ""

        /**
         * 广告代码
         */
        private var id: String = ""

        /**
         * 取值来源
         */
        private var source: String = ""

        /**
         * 其它信息
         */
        private var extra: String = ""

        fun getName() = name

        fun getSource() = source

        fun getExtra() = extra

        fun getId() = id

        fun setName(name: String) {
            this.name = name
        }

        fun setSource(source: String) {
            this.source = source
        }

        fun setExtra(extra: String) {
            this.extra = extra
        }

        fun setId(id: String) {
            this.id = id
        }
    }
}
