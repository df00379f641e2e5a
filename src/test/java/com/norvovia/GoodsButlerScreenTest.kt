/*
 * Robolectric tests of MainActivity's tab screen: titles, row counts and bound texts per tab, and
 * tab switching after the fragment's view is rebuilt. settle gives the background loads time to
 * reach the lists.
 */
package com.norvovia

import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoodsButlerScreenTest {
    /**
     * setup drives create, start and resume, so the fragment is in place before a test body runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun settle() {
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * single throws unless exactly one container child is shown, which is the selected tab's list.
     */
    private fun shownList(): RecyclerView = activity.findViewById<android.view.ViewGroup>(R.id.fragment_container)
        .let { container -> (0 until container.childCount).map { container.getChildAt(it) } }
        .single { it.isShown } as RecyclerView

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so row must be on screen
     * or the !! throws.
     */
    private fun text(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id)

    @Test
    fun opensOnHotGoodsAndSwitchesTabs() {
        settle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("爆款推荐", "购物攻略", "优惠福利"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        var list = shownList()
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals("👗", text(list, 0, R.id.tv_emoji).text)
        assertEquals("夏季新款连衣裙", text(list, 0, R.id.tv_housework_title).text)
        // Rating and price share one TextView: a star, the rating, two spaces, the yen sign and
        // the price.
        assertEquals("★ 4.8  ¥129", text(list, 0, R.id.tv_housework_frequency).text)

        tabs.getTabAt(1)!!.select()
        settle()
        list = shownList()
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("简单", text(list, 0, R.id.tv_tip_difficulty).text)
        assertEquals(Color.parseColor("#4CAF50"), text(list, 0, R.id.tv_tip_difficulty).currentTextColor)
        assertEquals("中等", text(list, 1, R.id.tv_tip_difficulty).text)

        tabs.getTabAt(2)!!.select()
        settle()
        list = shownList()
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals("🪙", text(list, 1, R.id.tv_emoji).text)
        assertEquals(Color.parseColor("#607D8B"), text(list, 1, R.id.tv_strategy_difficulty).currentTextColor)
        assertEquals("每单省5-30元", text(list, 1, R.id.tv_strategy_saving).text)
    }

    @Test
    fun showsTheTappedTabAfterItsViewIsRebuilt() {
        settle()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        settle()
        val fm = activity.supportFragmentManager
        // Replacing with an empty Fragment on the back stack destroys the tab fragment's view but
        // keeps the fragment; popping builds a new view and TabLayout.
        fm.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        settle()
        fm.popBackStack()
        settle()

        // The tap goes to the rebuilt TabLayout, so its listener must have been wired again.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        settle()
        assertEquals("每单省5-30元", text(shownList(), 1, R.id.tv_strategy_saving).text)
    }
}
