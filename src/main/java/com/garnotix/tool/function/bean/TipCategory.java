/*
 * Six tip categories, each with a display label and an icon key string. The provider's usage tips
 * give their category as free text rather than this enum, and only two of those six texts equal a
 * displayName here, so a lookup by label finds nothing for the rest.
 */
package com.garnotix.tool.function.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TipCategory {
    SELECTION_TIP("选购技巧", "taoyibo_ic_selection_tip"),
    PAYMENT_TIP("支付攻略", "taoyibo_ic_payment_tip"),
    LOGISTICS_TIP("物流跟踪", "taoyibo_ic_logistics_tip"),
    AFTERSALE_TIP("售后维权", "taoyibo_ic_aftersale_tip"),
    BARGAIN_TIP("砍价技巧", "taoyibo_ic_bargain_tip"),
    RETURN_TIP("退换货", "taoyibo_ic_return_tip");

    /**
     * Read-only, shared across getEntries() calls, and kept in declaration order.
     */
    private static final EnumEntries<TipCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String displayName;
    @NotNull
    private final String iconRes;

    TipCategory(String displayName, String iconRes) {
        this.displayName = displayName;
        this.iconRes = iconRes;
    }

    @NotNull
    public static EnumEntries<TipCategory> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDisplayName() {
        return displayName;
    }

    @NotNull
    public final String getIconRes() {
        return iconRes;
    }
}
