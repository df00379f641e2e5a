/*
 * Immutable usage-guide record: id defaults to a random UUID, lists default to empty, and iconRes
 * is not derived from any category.
 */
package com.garnotix.tool.function.bean

import java.util.UUID

data class UsageTip(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val productCategory: String,
    val difficulty: DifficultyLevel,
    val steps: List<String> = emptyList(),
    val notes: String = "",
    val suitableFor: List<String> = emptyList(),
    val iconRes: String = "",
    val emoji: String = "📋"
)
