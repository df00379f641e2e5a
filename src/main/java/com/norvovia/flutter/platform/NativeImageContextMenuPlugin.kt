/*
 * Registers NativeImageViewFactory with the engine's platform-view registry, so Dart can create
 * the image view by VIEW_TYPE.
 */
package com.norvovia.flutter.platform

import io.flutter.embedding.engine.FlutterEngine

public object NativeImageContextMenuPlugin {
    public const val VIEW_TYPE = "xds-native-image-context-menu"

    public fun register(engine: FlutterEngine) {
        engine.platformViewsController.registry
            .registerViewFactory(VIEW_TYPE, NativeImageViewFactory())
    }
}
