/*
 * Robolectric tests of FlutterHostActivity's WeChat method channel, driven from the stub engine's
 * in-process Dart side. Each test calls share or subscribe through call, which appends every reply
 * to answers in arrival order and then runs the main looper's due tasks, and the assertions
 * compare that list. installWeChat must run before any call that should find WeChat: it registers
 * a package that carries the SDK's expected signature, plus a provider that records subscription
 * requests in a static list. answer then plays WeChat's reply by sending a message back and
 * launching WXEntryActivity with it.
 */
package com.norvovia.flutter.platform

import android.content.ContentProvider
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.norvovia.flutter.FlutterHostActivity
import com.norvovia.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShortVideoWechatTest {
    /** A stand-in for WeChat's content provider: records each subscription request's arguments. */
    class WeChatProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // A null args array is recorded as an empty list, so every query adds exactly one
            // entry; the subscribe test relies on this when it takes the single entry's last
            // element.
            requests += args.orEmpty().toList()
            // The query returns an empty cursor: one column, no rows.
            return MatrixCursor(arrayOf("result"))
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Static, so it outlives each test instance; installWeChat clears it before the
             * provider is registered.
             */
            val requests = mutableListOf<List<String>>()
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own created and resumed
     * host and an empty answers list.
     */
    private val host = Robolectric.buildActivity(FlutterHostActivity::class.java).setup()
    /**
     * Non-null because the stub FlutterActivity creates the engine in onCreate, which setup has
     * already run.
     */
    private val dart = host.get().flutterEngine!!.dartExecutor
    private val answers = mutableListOf<Any?>()

    private fun call(method: String, args: Map<String, Any?>) {
        // A channel without a handler answers null at once; otherwise the handler's reply is
        // appended whenever it comes.
        dart.invokeMethod(FlutterHostActivity.WECHAT_CHANNEL, method, args, answers::add)
        // idle runs only the tasks already due and does not move the clock, so delayed work such
        // as timeouts stays queued until a test calls idleFor.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun refused(message: String) = mapOf("accepted" to false, "message" to message)

    /** Puts a WeChat with the signature that the SDK expects into the package manager, with its provider. */
    private fun installWeChat() {
        // Read reflectively from the SDK's private constant, so the installed package's signature
        // equals the one the SDK holds.
        val expected = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(expected))
        })
        WeChatProvider.requests.clear()
        // Queries that the app makes to this authority reach WeChatProvider.query.
        Robolectric.setupContentProvider(WeChatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
    }

    /** WeChat answers a subscription request as it does: a message to the app's WXEntryActivity. */
    private fun answer(reserved: String) {
        val resp = ShowMessageFromWX.Req().apply {
            message = WXMediaMessage().apply {
                // ret, action and reserved travel as query parameters. Only a reserved value equal
                // to the one the app sent ends the pending subscription, as
                // subscribeCompletesWithWeChatsMatchingAnswer shows.
                messageExt = "weixin://subscribe?wx_internal_resptype=subscribemessage&ret=0&action=accept&reserved=$reserved"
            }
        }
        val weChat = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Reports WeChat's package name, so the message is sent as if it came from WeChat.
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = "com.norvovia"
            content = "weixin://subscribe"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // Robolectric records started activities but does not launch them, so the intent is taken
        // from the application's shadow and launched by hand, with the token extra added.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances virtual time by three minutes, which is more than the two after which an unanswered
     * subscription is refused, so delayed tasks that a test leaves behind still run before it
     * ends.
     */
    @After
    fun endPendingCalls() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))

    @Test
    fun shareAnswersFalseWithoutUrlOrWeChatAndTrueOnceWithIt() {
        // A blank url is answered false, and so is a valid one while WeChat is not installed.
        call("share", mapOf("url" to " "))
        call("share", mapOf("url" to "https://example.test/v/1"))
        assertEquals(listOf<Any?>(false, false), answers)

        installWeChat()
        call("share", mapOf("url" to "https://example.test/v/1", "title" to "短视频"))
        // The true answer is asserted only after three minutes of virtual time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(listOf<Any?>(false, false, true), answers)
        // The share started an activity aimed at WeChat's package.
        assertEquals("com.tencent.mm", shadowOf(host.get()).nextStartedActivity.`package`)

        // dart still holds the destroyed engine's executor, and a share sent through it after
        // destruction must still be answered false.
        host.pause().stop().destroy()
        call("share", mapOf("url" to "https://example.test/v/1"))
        assertEquals(false, answers.last())
    }

    @Test
    fun subscribeRefusesWithoutTemplateOrWeChat() {
        // A templateId of "-1" is refused with the same message as a missing one; a real template
        // without WeChat gets a different refusal.
        call("subscribe", mapOf("templateId" to "-1"))
        call("subscribe", emptyMap())
        call("subscribe", mapOf("templateId" to "tmpl-1"))
        assertEquals(listOf(refused("订阅模板未配置"), refused("订阅模板未配置"), refused("请先安装微信")), answers)
    }

    @Test
    fun subscribeCompletesWithWeChatsMatchingAnswer() {
        installWeChat()
        call("subscribe", mapOf("templateId" to "tmpl-1"))
        // single fails unless the first subscribe queried the provider exactly once; its last
        // argument is the reserved value that WeChat must echo.
        val reserved = WeChatProvider.requests.single().last()
        // Sent while the first is still pending; its refusal is the only answer so far, because
        // the first subscribe has not answered yet.
        call("subscribe", mapOf("templateId" to "tmpl-2"))
        assertEquals(listOf(refused("请先完成当前订阅")), answers)

        // A reply with a different reserved value is ignored, so no answer is added.
        answer("another request")
        assertEquals(1, answers.size)
        // The matching reply completes the first call, which adds its single answer.
        answer(reserved)
        assertEquals(mapOf("accepted" to true, "message" to "未授权订阅"), answers.last())
    }

    @Test
    fun subscribeFailsWhenWeChatDoesNotAnswerInTime() {
        installWeChat()
        call("subscribe", mapOf("templateId" to "tmpl-1"))
        // Two minutes without WeChat's reply are enough for the pending subscribe to be refused
        // with a retry message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(listOf(refused("订阅未完成，请重试")), answers)
    }
}
