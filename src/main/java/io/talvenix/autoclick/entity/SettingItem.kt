package io.talvenix.autoclick.entity

/**
 * One entry of the settings list: the title it shows (and is routed by) and its icon.
 */
data class SettingItem(val title: String, val resId: Int)
