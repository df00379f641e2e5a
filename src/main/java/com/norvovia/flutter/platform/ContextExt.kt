package com.norvovia.flutter.platform

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The Activity that this context is or wraps, else null.
 */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}
