/*
 * Eight goods categories, each with a display label and an icon key string, both fixed at
 * construction and read through getters. getAllGoodsItems uses each constant exactly once, in the
 * order declared here, so a new constant appears in no item until one is added there.
 */
package com.garnotix.tool.function.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoodsCategory {
    FASHION("时尚穿搭", "taoyibo_ic_fashion"),
    DIGITAL("数码电子", "taoyibo_ic_digital"),
    HOME("家居生活", "taoyibo_ic_home"),
    FOOD("美食零食", "taoyibo_ic_food"),
    BEAUTY("美妆护肤", "taoyibo_ic_beauty"),
    SPORTS("运动户外", "taoyibo_ic_sports"),
    MOM("母婴用品", "taoyibo_ic_mom"),
    BOOKS("图书文具", "taoyibo_ic_books");

    /**
     * Every getEntries() call returns this same list, and its order and the ordinals follow the
     * declaration order.
     */
    private static final EnumEntries<GoodsCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String displayName;
    @NotNull
    private final String iconRes;

    GoodsCategory(String displayName, String iconRes) {
        this.displayName = displayName;
        this.iconRes = iconRes;
    }

    @NotNull
    public static EnumEntries<GoodsCategory> getEntries() {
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
