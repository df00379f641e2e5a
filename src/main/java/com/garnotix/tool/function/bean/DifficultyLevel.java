/*
 * Three difficulty grades, each pairing a display label with a color key string. Usage tips in the
 * data provider hold the constant itself, while save-money strategies keep only the label text.
 */
package com.garnotix.tool.function.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DifficultyLevel {
    EASY("简单", "taoyibo_level_easy"),
    MEDIUM("中等", "taoyibo_level_medium"),
    HARD("困难", "taoyibo_level_hard");

    /**
     * Built once from values(), so getEntries() returns one shared read-only list in declaration
     * order, from EASY to HARD.
     */
    private static final EnumEntries<DifficultyLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String displayName;
    @NotNull
    private final String colorRes;

    DifficultyLevel(String displayName, String colorRes) {
        this.displayName = displayName;
        this.colorRes = colorRes;
    }

    @NotNull
    public static EnumEntries<DifficultyLevel> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getColorRes() {
        return colorRes;
    }

    @NotNull
    public final String getDisplayName() {
        return displayName;
    }
}
