/*
 * Immutable saving-strategy record; an omitted id gets a new random UUID, so otherwise identical
 * instances compare unequal, and iconRes follows the category.
 */
package com.garnotix.tool.function.bean

import java.util.UUID

data class SaveMoneyStrategy(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val content: String,
    val category: SaveCategory,
    val expectedSaving: String,
    val difficulty: String,
    val iconRes: String = category.iconRes
)
