package com.garnotix.tool.function.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Data provider for goods butler mock data.
 *
 * Provides goods items, save money strategies and usage tips.
 */
@StabilityInferred(parameters = 1)
public final class GoodsButlerDataProvider {
    public static final int $stable = 0;
    /**
     * Created eagerly when the class loads. Callers share this one object instead of constructing
     * their own.
     */
    @NotNull
    public static final GoodsButlerDataProvider INSTANCE = new GoodsButlerDataProvider();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private GoodsButlerDataProvider() {}

    /**
     * Get all available goods items.
     *
     * @return List of goods items across different categories
     */
    @NotNull
    public static final List<GoodsItem> getAllGoodsItems() {
        // Each item gets a random id, as the Kotlin default for id would give
        return CollectionsKt.listOf(
            // 时尚穿搭
            new GoodsItem(UUID.randomUUID().toString(),
                "夏季新款连衣裙",
                GoodsCategory.FASHION,
                "¥129",
                4.8F,
                "天猫旗舰店",
                "雪纺面料透气舒适，收腰显瘦A字版型",
                CollectionsKt.listOf("新品", "显瘦", "透气"),
                "taoyibo_ic_dress"
            ),

            // 数码电子
            new GoodsItem(UUID.randomUUID().toString(),
                "无线蓝牙耳机",
                GoodsCategory.DIGITAL,
                "¥199",
                4.7F,
                "京东自营",
                "降噪通话清晰，续航24小时快充",
                CollectionsKt.listOf("降噪", "长续航", "快充"),
                "taoyibo_ic_earphone"
            ),

            // 家居生活
            new GoodsItem(UUID.randomUUID().toString(),
                "智能扫地机器人",
                GoodsCategory.HOME,
                "¥899",
                4.6F,
                "淘宝热卖",
                "激光导航规划路线，APP远程控制",
                CollectionsKt.listOf("激光导航", "APP控制", "大吸力"),
                "taoyibo_ic_robot"
            ),

            // 美食零食
            new GoodsItem(UUID.randomUUID().toString(),
                "进口零食大礼包",
                GoodsCategory.FOOD,
                "¥69",
                4.9F,
                "拼多多",
                "10国零食混装2kg，网红爆款推荐",
                CollectionsKt.listOf("进口", "网红", "大礼包"),
                "taoyibo_ic_snack"
            ),

            // 美妆护肤
            new GoodsItem(UUID.randomUUID().toString(),
                "保湿精华液",
                GoodsCategory.BEAUTY,
                "¥159",
                4.8F,
                "唯品会",
                "玻尿酸深层补水，改善干燥细纹",
                CollectionsKt.listOf("玻尿酸", "补水", "改善细纹"),
                "taoyibo_ic_serum"
            ),

            // 运动户外
            new GoodsItem(UUID.randomUUID().toString(),
                "瑜伽垫加厚防滑",
                GoodsCategory.SPORTS,
                "¥89",
                4.5F,
                "抖音小店",
                "NBR材质8mm加厚，双面防滑纹理",
                CollectionsKt.listOf("加厚", "防滑", "NBR材质"),
                "taoyibo_ic_yogamat"
            ),

            // 母婴用品
            new GoodsItem(UUID.randomUUID().toString(),
                "婴儿湿巾80抽",
                GoodsCategory.MOM,
                "¥29.9",
                4.7F,
                "贝贝网",
                "EDI纯水无酒精，温和呵护宝宝肌肤",
                CollectionsKt.listOf("纯水", "无酒精", "温和不刺激"),
                "taoyibo_ic_wipes"
            ),

            // 图书文具
            new GoodsItem(UUID.randomUUID().toString(),
                "错题本活页笔记",
                GoodsCategory.BOOKS,
                "¥39",
                4.6F,
                "当当网",
                "B5活页可拆卸，彩色分区标记",
                CollectionsKt.listOf("活页", "可拆卸", "彩色分区"),
                "taoyibo_ic_notebook"
            )
        );
    }

    /**
     * Get all save money strategies.
     *
     * @return List of save money strategies across different categories
     */
    @NotNull
    public static final List<SaveMoneyStrategy> getAllSaveMoneyStrategies() {
        // Each strategy gets a random id, as for the goods list. Difficulty here is the text of a
        // DifficultyLevel display name, not the enum, so mapping it to the enum needs a lookup by
        // getDisplayName(). Savings figures are display strings, so they cannot be sorted or
        // compared as numbers. Each call builds fresh objects inside a read-only list.
        return CollectionsKt.listOf(
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "店铺优惠券叠加使用",
                "领取店铺券+平台券+红包，三重优惠叠加使用，下单时自动抵扣",
                SaveCategory.COUPON,
                "每单省10-50元",
                "简单",
                "taoyibo_ic_stack_coupon"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "淘金币抵扣现金",
                "每日签到领淘金币，下单时100金币=1元，最高抵扣90%",
                SaveCategory.POINTS,
                "每单省5-30元",
                "简单",
                "taoyibo_ic_coin"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "聚划算拼团更便宜",
                "2人成团享受拼团价，部分商品拼团价比单人购买便宜30%以上",
                SaveCategory.GROUP_BUY,
                "省20-40%",
                "简单",
                "taoyibo_ic_pintuan"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "限时秒杀捡漏攻略",
                "每天10点、20点限时秒杀，提前加购物车准点抢购",
                SaveCategory.FLASH_SALE,
                "省50-70%",
                "中等",
                "taoyibo_ic_miaosha"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "88VIP会员省更多",
                "开通88VIP享95折+饿了么优惠+优酷会员，一年回本",
                SaveCategory.MEMBERSHIP,
                "年省500+元",
                "简单",
                "taoyibo_ic_vip"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "满减活动凑单技巧",
                "跨店满减可多件凑单，凑单商品支持7天无理由退货",
                SaveCategory.FULL_REDUCTION,
                "省10-50%",
                "中等",
                "taoyibo_ic_manjian"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "返利红包领取攻略",
                "通过返利网跳转淘宝购物，确认收货后返现1%-10%",
                SaveCategory.CASHBACK,
                "月省50-300元",
                "简单",
                "taoyibo_ic_fanli"
            ),
            new SaveMoneyStrategy(UUID.randomUUID().toString(),
                "双11预售锁定优惠",
                "预售付定金立减+尾款满减+店铺券，三重优惠叠加",
                SaveCategory.PROMOTION,
                "省40-60%",
                "中等",
                "taoyibo_ic_presale"
            )
        );
    }

    /**
     * Get all usage tips.
     *
     * @return List of usage tips across different categories
     */
    @NotNull
    public static final List<UsageTip> getAllUsageTips() {
        // Unlike the strategies, tips pass the DifficultyLevel enum itself, while the category
        // stays free text rather than a TipCategory. The first list keeps its steps in the order a
        // user follows them. Each tip carries both an icon resource name and an emoji, and a
        // random id.
        return CollectionsKt.listOf(
            new UsageTip(UUID.randomUUID().toString(),
                "如何领取隐藏优惠券",
                "优惠券攻略",
                DifficultyLevel.EASY,
                CollectionsKt.listOf("打开商品页面往下拉", "点击领券或优惠", "领取后自动抵扣"),
                "很多商品有隐藏券，领取后下单更划算",
                CollectionsKt.listOf("淘宝用户"),
                "taoyibo_ic_coupon_tip",
                "🎫"
            ),
            new UsageTip(UUID.randomUUID().toString(),
                "购物车凑单满减技巧",
                "促销活动",
                DifficultyLevel.MEDIUM,
                CollectionsKt.listOf("加购多件商品", "查看满减门槛", "凑单到满减金额"),
                "凑单商品可单独退货，不影响满减优惠",
                CollectionsKt.listOf("精打细算用户"),
                "taoyibo_ic_full_reduction",
                "🛒"
            ),
            new UsageTip(UUID.randomUUID().toString(),
                "退款维权操作指南",
                "售后维权",
                DifficultyLevel.MEDIUM,
                CollectionsKt.listOf("订单详情申请退款", "上传凭证照片", "等待卖家处理"),
                "7天无理由退货，超时自动退款",
                CollectionsKt.listOf("所有买家"),
                "taoyibo_ic_refund",
                "💰"
            ),
            new UsageTip(UUID.randomUUID().toString(),
                "秒杀活动抢购攻略",
                "限时活动",
                DifficultyLevel.HARD,
                CollectionsKt.listOf("提前加入购物车", "活动前5分钟刷新", "准点立即下单"),
                "秒杀商品数量有限，手慢无",
                CollectionsKt.listOf("抢购达人"),
                "taoyibo_ic_flash_sale",
                "⚡"
            ),
            new UsageTip(UUID.randomUUID().toString(),
                "如何查看店铺信誉",
                "选购技巧",
                DifficultyLevel.EASY,
                CollectionsKt.listOf("点击店铺名称进入", "查看信誉等级和评分", "阅读买家评价"),
                "优先选择皇冠店铺，评分4.8以上",
                CollectionsKt.listOf("新手买家"),
                "taoyibo_ic_shop_rating",
                "⭐"
            ),
            new UsageTip(UUID.randomUUID().toString(),
                "物流信息实时跟踪",
                "物流服务",
                DifficultyLevel.EASY,
                CollectionsKt.listOf("查看订单物流单号", "复制单号到快递100", "实时查看配送进度"),
                "快递100支持上百家快递查询",
                CollectionsKt.listOf("所有买家"),
                "taoyibo_ic_logistics",
                "📦"
            )
        );
    }
}
