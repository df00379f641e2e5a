// Stand-in for Flutter's Android embedding (not served by any registry): native views that Dart
// embeds, made by the factory registered for their view type.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.StandardMessageCodec

interface PlatformView {
    fun getView(): View
    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: StandardMessageCodec?) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

class PlatformViewRegistry {
    private val factories = HashMap<String, PlatformViewFactory>()

    /** False when the view type has a factory already. */
    fun registerViewFactory(viewType: String, factory: PlatformViewFactory): Boolean =
        factories.putIfAbsent(viewType, factory) == null

    /** What Dart's platform view widget asks for; null for an unregistered type. */
    fun create(context: Context, viewType: String, viewId: Int, args: Any?): PlatformView? =
        factories[viewType]?.create(context, viewId, args)
}

class PlatformViewsController {
    val registry = PlatformViewRegistry()
}
