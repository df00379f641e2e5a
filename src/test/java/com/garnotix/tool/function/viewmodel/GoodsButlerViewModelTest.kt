/*
 * Robolectric tests of GoodsButlerViewModel's category filters and text searches over its three
 * lists. Results reach the LiveData through the main looper after a background job, so each check
 * waits: the helpers idle the looper and poll in 10 ms steps, up to 500 times, about five seconds.
 */
package com.garnotix.tool.function.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.garnotix.tool.function.bean.DifficultyLevel
import com.garnotix.tool.function.bean.GoodsCategory
import com.garnotix.tool.function.bean.SaveCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoodsButlerViewModelTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh view model whose
     * initial loads start over.
     */
    private val viewModel = GoodsButlerViewModel()

    /** Waits for the IO job to post a new list of the given size, then gives one field of each row. */
    private fun <T> awaitList(data: LiveData<List<T>>, size: Int, field: (T) -> String): List<String> {
        val before = data.value
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The new list must differ by identity from the one held before the call; after
            // searching "" with all 8 goods already shown, only a freshly posted 8-item list
            // passes.
            if (data.value !== before && data.value?.size == size) return data.value!!.map(field)
            Thread.sleep(10)
        }
        // On timeout returns whatever is there, so the assertion reports the rows actually shown
        // instead of hanging.
        return data.value.orEmpty().map(field)
    }

    /** Waits for the three loads that the view model starts, so they cannot land after a filter. */
    private fun awaitLoaded() {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Non-null for all three means each initial load has posted; on timeout the loop just
            // ends without failing.
            if (listOf(viewModel.goodsItems, viewModel.usageTips, viewModel.saveMoneyStrategies).all { it.value != null }) return
            Thread.sleep(10)
        }
    }

    @Test
    fun filtersByCategoryAndDifficulty() {
        awaitLoaded()
        viewModel.loadGoodsItemsByCategory(GoodsCategory.FOOD)
        assertEquals(listOf("进口零食大礼包"), awaitList(viewModel.goodsItems, 1) { it.name })
        viewModel.loadSaveMoneyByCategory(SaveCategory.COUPON)
        assertEquals(listOf("店铺优惠券叠加使用"), awaitList(viewModel.saveMoneyStrategies, 1) { it.title })
        viewModel.loadUsageTipsByDifficulty(DifficultyLevel.MEDIUM)
        // MEDIUM matches two tips, and the assertion also fixes their order in the list.
        assertEquals(listOf("购物车凑单满减技巧", "退款维权操作指南"), awaitList(viewModel.usageTips, 2) { it.title })
    }

    @Test
    fun searchesIgnoreCaseAndAnEmptyQueryGivesEverything() {
        awaitLoaded()
        viewModel.searchGoodsItems("nbr") // description and tag "NBR材质"
        assertEquals(listOf("瑜伽垫加厚防滑"), awaitList(viewModel.goodsItems, 1) { it.name })
        viewModel.searchGoodsItems("新品") // a tag only
        assertEquals(listOf("夏季新款连衣裙"), awaitList(viewModel.goodsItems, 1) { it.name })
        viewModel.searchGoodsItems("")
        assertEquals(8, awaitList(viewModel.goodsItems, 8) { it.name }.size)

        viewModel.searchSaveMoney("vip") // the title "88VIP会员省更多"
        assertEquals(listOf("88VIP会员省更多"), awaitList(viewModel.saveMoneyStrategies, 1) { it.title })
        viewModel.searchSaveMoney("签到") // content only
        assertEquals(listOf("淘金币抵扣现金"), awaitList(viewModel.saveMoneyStrategies, 1) { it.title })

        viewModel.searchUsageTips("手慢无") // notes only
        assertEquals(listOf("秒杀活动抢购攻略"), awaitList(viewModel.usageTips, 1) { it.title })
        viewModel.searchUsageTips("")
        assertEquals(6, awaitList(viewModel.usageTips, 6) { it.title }.size)
    }
}
