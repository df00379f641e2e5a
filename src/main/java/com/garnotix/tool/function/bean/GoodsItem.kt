/*
 * Immutable product record: id defaults to a fresh random UUID string, and iconRes defaults to the
 * chosen category's icon.
 */
package com.garnotix.tool.function.bean

import java.util.UUID

data class GoodsItem(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val category: GoodsCategory,
    val price: String,
    val rating: Float,
    val source: String,
    val description: String,
    val tags: List<String> = emptyList(),
    val iconRes: String = category.iconRes
)
