/*
 * When the engine is configured, adds the app's native pieces on top of the default setup: the
 * image platform view, the visibility plugin, and a method channel that routes share and subscribe
 * to ShortVideoWechat.
 */
package com.norvovia.flutter

import com.norvovia.flutter.platform.NativeImageContextMenuPlugin
import com.norvovia.flutter.platform.ShortVideoVisibilityPlugin
import com.norvovia.flutter.platform.ShortVideoWechat
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * The app's Flutter page: connects the app's platform code to the engine.
 */
class FlutterHostActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        NativeImageContextMenuPlugin.register(flutterEngine)
        flutterEngine.plugins.add(ShortVideoVisibilityPlugin())
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, WECHAT_CHANNEL).setMethodCallHandler { call, result ->
            val args = call.arguments as? Map<*, *> ?: emptyMap<Any, Any>()
            // Arguments that are not a map become an empty map, so both handlers always get a Map;
            // any other method answers notImplemented.
            when (call.method) {
                "share" -> ShortVideoWechat.share(args, result)
                "subscribe" -> ShortVideoWechat.subscribe(args, result)
                else -> result.notImplemented()
            }
        }
    }

    companion object {
        /**
         * Dart must open its channel under exactly this name.
         */
        const val WECHAT_CHANNEL = "com.norvovia.customapp/short_video_wechat/v1"
    }
}
