// Stand-in for Flutter's Android embedding (not served by any registry): a plugin that the engine
// attaches and detaches.
package io.flutter.embedding.engine.plugins

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger

interface FlutterPlugin {
    /**
     * Flutter's binding also offers the engine, the platform view registry and the assets; this
     * one gives only the context and the messenger.
     */
    class FlutterPluginBinding(val applicationContext: Context, val binaryMessenger: BinaryMessenger)

    fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding)
    fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding)
}
