/*
 * Shows the savings strategies list for the third tab, reading from the same GoodsButlerViewModel
 * instance as its parent fragment. setupRecyclerView creates the adapter, attaches it to the list
 * and asks the ViewModel to load all strategies. initObserver then forwards each
 * saveMoneyStrategies value to the adapter. The observer uses saveMoneyAdapter, so
 * setupRecyclerView must run before it.
 */
package com.garnotix.tool.function.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotix.tool.function.adapter.SaveMoneyAdapter
import com.garnotix.tool.function.bean.SaveMoneyStrategy
import com.garnotix.tool.function.viewmodel.GoodsButlerViewModel
import com.vzan.lib_base.base.BaseFragment
import com.norvovia.databinding.FragmentMedicineReminderBinding

/**
 * 优惠福利 Fragment
 */
class SaveMoneyFragment : BaseFragment<GoodsButlerViewModel, FragmentMedicineReminderBinding>() {

    companion object {
        fun newInstance() = SaveMoneyFragment()
    }

    /**
     * Assigned only in setupRecyclerView; any earlier use throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var saveMoneyAdapter: SaveMoneyAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMedicineReminderBinding {
        return FragmentMedicineReminderBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<GoodsButlerViewModel> = GoodsButlerViewModel::class.java

    /** 与父 Fragment 共用同一 ViewModel 实例；没有父 Fragment 时使用 Activity */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        try {
            requireParentFragment()
        } catch (_: IllegalStateException) {
            // requireParentFragment throws IllegalStateException when no fragment hosts this one,
            // so the activity's store is used instead.
            requireActivity()
        }

    override fun initView() {
        setupRecyclerView()
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner keeps updates from reaching the adapter of a destroyed
        // view.
        requireViewModel().saveMoneyStrategies.observe(viewLifecycleOwner) { strategies ->
            saveMoneyAdapter.submitList(strategies)
        }
    }

    private fun setupRecyclerView() {
        // The click handler ignores the strategy it receives, so rows are not clickable in effect.
        saveMoneyAdapter = SaveMoneyAdapter { strategy: SaveMoneyStrategy -> }
        requireBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = saveMoneyAdapter
        }
        // Each view creation triggers a fresh load, because the parent discards its child pages in
        // onDestroyView.
        requireViewModel().loadAllSaveMoneyStrategies()
    }
}
