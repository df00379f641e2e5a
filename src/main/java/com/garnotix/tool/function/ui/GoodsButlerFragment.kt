/*
 * Shows three tab pages in one child container by hiding and showing child fragments instead of
 * replacing them. setupTabs builds the tabs and sends each new selection to showFragment, while
 * initView posts the first showFragment(0) to run after layout. showFragment hides every child,
 * then reuses the child found under the position's tag or creates one, and commits at once.
 * selectedTab is shared by the tab listener and onDestroyView. onDestroyView removes all children
 * and resets it, so a rebuilt view starts on tab 0 with new pages.
 */
package com.garnotix.tool.function.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnotix.tool.function.viewmodel.GoodsButlerViewModel
import com.google.android.material.tabs.TabLayout
import com.vzan.lib_base.base.BaseFragment
import com.norvovia.R
import com.norvovia.databinding.FragmentLifeButlerBinding

/**
 * 包含爆款推荐、购物攻略、优惠福利三个Tab
 */
class GoodsButlerFragment : BaseFragment<GoodsButlerViewModel, FragmentLifeButlerBinding>() {

    /**
     * These tags are how showFragment finds an existing child in childFragmentManager, so each
     * page is created once per view and then reused.
     */
    companion object {
        const val TAG_HOT_GOODS = "hot_goods"
        const val TAG_USAGE_TIP = "usage_tip"
        const val TAG_SAVE_MONEY = "save_money"

        fun newInstance() = GoodsButlerFragment()
    }

    /**
     * Starts at 0 to match the tab shown by the post in initView. The listener compares against
     * this value, so selecting tab 0 first does not show it a second time. onDestroyView sets it
     * back to 0, since the rebuilt view starts on tab 0 again.
     */
    private var selectedTab = 0 // 0: 爆款推荐, 1: 购物攻略, 2: 优惠福利

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLifeButlerBinding {
        return FragmentLifeButlerBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<GoodsButlerViewModel> = GoodsButlerViewModel::class.java

    override fun initView() {
        setupTabs()
        // 布局完成后再默认展示第一个 Tab（爆款推荐）
        requireBinding().root.post {
            // The posted runnable can run after the fragment has left its host; showFragment
            // checks the same state again.
            if (isAdded && !isDetached) {
                showFragment(0)
            }
        }
    }

    override fun initObserver() {
        // 子Fragment会观察自己的数据
    }

    fun setupTabs() {
        // List order fixes the tab positions 0, 1 and 2 that showFragment maps to tags, so
        // reordering titles must be matched in its when.
        val tabTitles = listOf("爆款推荐", "购物攻略", "优惠福利")
        tabTitles.forEach { title ->
            requireBinding().tabLayout.addTab(requireBinding().tabLayout.newTab().setText(title))
        }

        // The listener is registered after all tabs are added, so any selection made while adding
        // them is not delivered here.
        requireBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as 0, which is ignored while tab 0 is already selected.
                val position = tab?.position ?: 0
                if (position != selectedTab) {
                    selectedTab = position
                    showFragment(position)
                }
            }

            // Reselecting the current tab does nothing, and unselection needs no work because the
            // next showFragment hides every child.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    fun showFragment(position: Int) {
        // childFragmentManager can only be used while attached, so the call is dropped when the
        // fragment is not in its host.
        if (!isAdded || isDetached) return
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        
        // 隐藏所有子Fragment
        fm.fragments.forEach { ft.hide(it) }
        
        // 显示或创建对应的Fragment
        val (tag, fragment) = when (position) {
            // Example: the first time position 1 is shown, the lookup finds nothing, so a new
            // UsageTipFragment is made and added under "usage_tip". Later calls find and reuse it.
            // Any position outside 0..2 falls back to hot goods.
            0 -> TAG_HOT_GOODS to (fm.findFragmentByTag(TAG_HOT_GOODS) ?: HotGoodsFragment.newInstance())
            1 -> TAG_USAGE_TIP to (fm.findFragmentByTag(TAG_USAGE_TIP) ?: UsageTipFragment.newInstance())
            2 -> TAG_SAVE_MONEY to (fm.findFragmentByTag(TAG_SAVE_MONEY) ?: SaveMoneyFragment.newInstance())
            else -> TAG_HOT_GOODS to (fm.findFragmentByTag(TAG_HOT_GOODS) ?: HotGoodsFragment.newInstance())
        }

        val containerId = R.id.fragment_container
        
        // A new child is added as visible. An existing one was hidden just above in this same
        // transaction, and show makes it visible again, so only the target stays on screen.
        if (!fragment.isAdded) {
            ft.add(containerId, fragment, tag)
        } else {
            ft.show(fragment)
        }
        
        // The commit runs immediately so fm.fragments and isAdded are current for the next call.
        // State loss is allowed so a switch after state is saved does not throw.
        ft.commitNowAllowingStateLoss()
    }

    /**
     * Each child is removed in its own immediate commit. Pages are not kept across view rebuilds,
     * so they are created again and reload their data.
     */
    override fun onDestroyView() {
        // 清理所有子Fragment
        childFragmentManager.fragments.forEach { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
        selectedTab = 0
        super.onDestroyView()
    }
}
