/*
 * Eight save-money categories, each holding a display label and an icon key string.
 * getAllSaveMoneyStrategies uses every constant once but in a different order, so sorting
 * strategies by ordinal or by position in getEntries() changes the order of the provider's list.
 */
package com.garnotix.tool.function.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveCategory {
    COUPON("优惠券", "taoyibo_ic_coupon"),
    PROMOTION("促销活动", "taoyibo_ic_promotion"),
    CASHBACK("返利红包", "taoyibo_ic_cashback"),
    GROUP_BUY("拼团优惠", "taoyibo_ic_group"),
    MEMBERSHIP("会员权益", "taoyibo_ic_membership"),
    FLASH_SALE("限时秒杀", "taoyibo_ic_flash"),
    FULL_REDUCTION("满减优惠", "taoyibo_ic_reduction"),
    POINTS("积分兑换", "taoyibo_ic_points");

    /**
     * Created once at class load from values(), so reordering the constants changes both this list
     * and ordinal().
     */
    private static final EnumEntries<SaveCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String displayName;
    @NotNull
    private final String iconRes;

    SaveCategory(String displayName, String iconRes) {
        this.displayName = displayName;
        this.iconRes = iconRes;
    }

    @NotNull
    public static EnumEntries<SaveCategory> getEntries() {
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
