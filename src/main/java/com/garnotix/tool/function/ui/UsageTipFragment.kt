/*
 * Shows the shopping tips list for the second tab, backed by the GoodsButlerViewModel shared with
 * the parent. setupRecyclerView creates the adapter, attaches it and starts loading all tips. The
 * usageTips observer then hands each value to the adapter. The observer reads usageTipAdapter, so
 * it depends on setupRecyclerView having assigned it first.
 */
package com.garnotix.tool.function.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotix.tool.function.adapter.UsageTipAdapter
import com.garnotix.tool.function.bean.UsageTip
import com.garnotix.tool.function.viewmodel.GoodsButlerViewModel
import com.vzan.lib_base.base.BaseFragment
import com.norvovia.databinding.FragmentLifeTipBinding

/**
 * 购物攻略 Fragment
 */
class UsageTipFragment : BaseFragment<GoodsButlerViewModel, FragmentLifeTipBinding>() {

    companion object {
        fun newInstance() = UsageTipFragment()
    }

    /**
     * lateinit; set in setupRecyclerView and read by the observer, so reading it earlier throws.
     */
    private lateinit var usageTipAdapter: UsageTipAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLifeTipBinding {
        return FragmentLifeTipBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<GoodsButlerViewModel> = GoodsButlerViewModel::class.java

    /** 与父 Fragment 共用同一 ViewModel 实例；没有父 Fragment 时使用 Activity */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        try {
            requireParentFragment()
        } catch (_: IllegalStateException) {
            // Without a parent fragment, the activity-scoped instance is used.
            requireActivity()
        }

    override fun initView() {
        setupRecyclerView()
    }

    override fun initObserver() {
        // Bound to the view lifecycle, so a rebuilt view's observer immediately receives the
        // current tips.
        requireViewModel().usageTips.observe(viewLifecycleOwner) { tips ->
            usageTipAdapter.submitList(tips)
        }
    }

    private fun setupRecyclerView() {
        // The tip click lambda is empty, so selecting a tip has no effect.
        usageTipAdapter = UsageTipAdapter { tip: UsageTip -> }
        requireBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = usageTipAdapter
        }
        // Runs on every view creation, since the parent removes and recreates this page when its
        // own view is rebuilt.
        requireViewModel().loadAllUsageTips()
    }
}
