// Stand-in for Flutter's Android embedding (not served by any registry): a stream of events to
// Dart. Dart listens and cancels with the method calls "listen" and "cancel".
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface EventSink {
        fun success(event: Any?)
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)
        fun onCancel(arguments: Any?)
    }

    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                val call = message as MethodCall
                when (call.method) {
                    "listen" -> it.onListen(call.arguments, object : EventSink {
                        // Keeps sending after a cancel or a second listen; Flutter's sink drops
                        // events once its stream is cancelled or replaced.
                        override fun success(event: Any?) = messenger.send(name, event)
                    })
                    "cancel" -> it.onCancel(call.arguments)
                }
                reply(null)
            }
        })
    }
}
