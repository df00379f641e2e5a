/*
 * Streams a boolean visibility flag to Dart over an event channel: native code calls setVisible,
 * and the value is pushed to the listener attached at that moment, if any.
 */
package com.norvovia.flutter.platform

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

public class ShortVideoVisibilityPlugin : FlutterPlugin, EventChannel.StreamHandler {
    private var channel: EventChannel? = null
    private var sink: EventChannel.EventSink? = null
    /**
     * Holds the last value set, which onListen replays to each new listener so it starts with the
     * current state instead of waiting for the next change.
     */
    private var visible: Boolean = false

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = EventChannel(
            binding.binaryMessenger,
            "com.norvovia.customapp/short_video_visibility/v1",
        ).also { it.setStreamHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setStreamHandler(null)
        sink = null
        channel = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events
        events.success(visible)
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    public fun setVisible(visible: Boolean) {
        this.visible = visible
        // With no listener attached, the value is only stored.
        sink?.success(visible)
    }
}
