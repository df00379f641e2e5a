// Stand-in for Flutter's Android embedding (not served by any registry): method calls from Dart.
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface Result {
        fun success(result: Any?)

        /** Answers with no value, which Dart reads as a missing implementation. */
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                it.onMethodCall(message as MethodCall, object : Result {
                    override fun success(result: Any?) = reply(result)
                    // Gives the same null that success(null) gives here, so the two cannot be told
                    // apart; in Flutter, success(null) sends an encoded envelope, distinct from
                    // notImplemented's empty reply.
                    override fun notImplemented() = reply(null)
                })
            }
        })
    }
}

class StandardMessageCodec {
    companion object {
        @JvmField
        val INSTANCE = StandardMessageCodec()
    }
}
