package com.vzan.lib_base.base

import androidx.lifecycle.ViewModel

/**
 * The ViewModel that the app's screens extend.
 */
open class BaseViewModel : ViewModel()
