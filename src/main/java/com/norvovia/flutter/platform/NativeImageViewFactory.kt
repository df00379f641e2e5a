/*
 * Builds a NativeImageView for each platform-view creation request, reading url and fit from the
 * creation arguments decoded by StandardMessageCodec.
 */
package com.norvovia.flutter.platform

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

internal class NativeImageViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    @Suppress("UNCHECKED_CAST")
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Arguments that are not a map give null params, so url becomes an empty string and fit
        // becomes "contain".
        val params = args as? Map<String, Any?>
        val imageUrl = params?.get("url") as? String ?: ""
        val fit = params?.get("fit") as? String ?: "contain"
        return NativeImageView(context, imageUrl, fit)
    }
}
