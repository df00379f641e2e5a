package com.vzan.lib_base.bean

/**
 * The shop or live room being switched to. The defaults give Gson a no-argument constructor.
 */
data class ShopSwitchBean(
    val id: String = "",
    val name: String = "",
)
