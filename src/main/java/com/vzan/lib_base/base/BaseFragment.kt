/*
 * Subclasses provide the binding factory, view-model class and two hooks; the base keeps both
 * references and hands them out only through the require methods.
 */
package com.vzan.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

/**
 * Makes the binding when the view is created, takes the view model from
 * [provideViewModelStoreOwner], then calls [initView] before [initObserver].
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so a fragment kept on the back stack
     * does not hold its old views.
     */
    private var binding: VB? = null
    private var viewModel: VM? = null

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView()

    abstract fun initObserver()

    /**
     * Return the activity to share one view model with other fragments; the default keeps it per
     * fragment.
     */
    open fun provideViewModelStoreOwner(): ViewModelStoreOwner = this

    fun requireBinding(): VB = checkNotNull(binding) { "The binding exists only while the view does" }

    fun requireViewModel(): VM = checkNotNull(viewModel) { "The view model is set when the view is created" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createViewBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initView so both hooks may call requireViewModel.
        viewModel = ViewModelProvider(provideViewModelStoreOwner()).get(getViewModelClass())
        initView()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
