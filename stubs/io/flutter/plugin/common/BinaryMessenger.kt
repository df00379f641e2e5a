// Stand-in for Flutter's Android embedding (not served by any registry): the messenger between
// the platform and Dart. Dart runs in this process here, so messages pass as objects, not bytes.
package io.flutter.plugin.common

interface BinaryMessenger {
    fun interface BinaryMessageHandler {
        fun onMessage(message: Any?, reply: (Any?) -> Unit)
    }

    /** Platform to Dart. */
    fun send(channel: String, message: Any?)

    /** Receives what Dart sends on the channel; null removes the handler. */
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}
