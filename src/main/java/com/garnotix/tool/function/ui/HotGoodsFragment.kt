/*
 * Shows the hot goods list for the first tab, backed by a GoodsButlerViewModel shared with the
 * parent fragment. setupRecyclerView creates the adapter, attaches it and asks the ViewModel to
 * load all goods. Each goodsItems value is then passed to the adapter. The observer uses
 * goodsAdapter, so it relies on setupRecyclerView having run first.
 */
package com.garnotix.tool.function.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotix.tool.function.adapter.GoodsAdapter
import com.garnotix.tool.function.bean.GoodsItem
import com.garnotix.tool.function.viewmodel.GoodsButlerViewModel
import com.vzan.lib_base.base.BaseFragment
import com.norvovia.databinding.FragmentHouseworkBinding

/**
 * 爆款推荐 Fragment
 */
class HotGoodsFragment : BaseFragment<GoodsButlerViewModel, FragmentHouseworkBinding>() {

    companion object {
        fun newInstance() = HotGoodsFragment()
    }

    /**
     * lateinit: reading it before setupRecyclerView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goodsAdapter: GoodsAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHouseworkBinding {
        return FragmentHouseworkBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<GoodsButlerViewModel> = GoodsButlerViewModel::class.java

    /** 与父 Fragment 共用同一 ViewModel 实例；没有父 Fragment 时使用 Activity */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        try {
            requireParentFragment()
        } catch (_: IllegalStateException) {
            // Attached directly to an activity, this page gets the activity-scoped instance
            // instead.
            requireActivity()
        }

    override fun initView() {
        setupRecyclerView()
    }

    override fun initObserver() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and a new view's
        // observer gets the latest value again.
        requireViewModel().goodsItems.observe(viewLifecycleOwner) { goods ->
            goodsAdapter.submitList(goods)
        }
    }

    fun setupRecyclerView() {
        // The item click lambda is empty, so tapping a goods row does nothing.
        goodsAdapter = GoodsAdapter { goods: GoodsItem -> }
        requireBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = goodsAdapter
        }
        // The load runs every time the view is created, including after the parent removes and
        // rebuilds its children.
        requireViewModel().loadAllGoodsItems()
    }
}
