// Stand-in for Flutter's engine (a host program, not rebuilt and not served): no Dart VM or
// renderer. It holds the platform views, the plugins and the messenger, whose Dart end is
// played in-process by the calls under "Dart's side".
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.platform.PlatformViewsController

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val platformViewsController = PlatformViewsController()
    val plugins = Plugins(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))

    class Plugins(private val binding: FlutterPlugin.FlutterPluginBinding) {
        private val attached = mutableListOf<FlutterPlugin>()

        fun add(plugin: FlutterPlugin) {
            attached += plugin
            plugin.onAttachedToEngine(binding)
        }

        fun get(pluginClass: Class<out FlutterPlugin>): FlutterPlugin? = attached.firstOrNull { pluginClass.isInstance(it) }

        fun removeAll() {
            attached.forEach { it.onDetachedFromEngine(binding) }
            attached.clear()
        }
    }

    class DartExecutor : BinaryMessenger {
        private val platformHandlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()
        private val dartListeners = HashMap<String, (Any?) -> Unit>()
        val binaryMessenger: BinaryMessenger get() = this

        /**
         * Runs the Dart listener at once, inside the caller; Flutter's DartExecutor hands encoded
         * bytes to the Dart isolate, which handles them later on its own thread.
         */
        override fun send(channel: String, message: Any?) {
            dartListeners[channel]?.invoke(message)
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) platformHandlers.remove(channel) else platformHandlers[channel] = handler
        }

        // Dart's side.

        /** Calls a method channel's method; the answer is null when nothing implements it. */
        fun invokeMethod(channel: String, method: String, arguments: Any?, answer: (Any?) -> Unit) {
            val handler = platformHandlers[channel] ?: return answer(null)
            handler.onMessage(MethodCall(method, arguments), answer)
        }

        fun listen(channel: String, arguments: Any?, onEvent: (Any?) -> Unit) {
            dartListeners[channel] = onEvent
            invokeMethod(channel, "listen", arguments) {}
        }

        /** Asks the platform to stop; whatever it still sends reaches the old listener. */
        fun cancel(channel: String, arguments: Any?) {
            invokeMethod(channel, "cancel", arguments) {}
        }
    }

    /** Detaches every plugin, as the engine does when it is destroyed. */
    fun destroy() = plugins.removeAll()
}
