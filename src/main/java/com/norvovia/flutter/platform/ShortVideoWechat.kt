/*
 * Bridges two WeChat actions for Flutter method calls: sharing a web link through the Umeng share
 * SDK, and requesting a one-time subscription-message authorization through the WeChat open SDK.
 * share answers its MethodChannel.Result only once, with whichever of the share callbacks or a
 * two-minute timeout comes first. subscribe stores one pending callback tagged with a random
 * request id. onResponse completes that callback only when a response carries the same id, and a
 * timeout completes it otherwise.
 */
package com.norvovia.flutter.platform

import android.os.Handler
import android.os.Looper
import bd.ActivityTracker
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.flutter.plugin.common.MethodChannel
import java.util.UUID

object ShortVideoWechat {
    private val main = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a subscribe request is pending; any second subscribe is refused until
     * complete clears it.
     */
    private var subscription: ((Map<String, Any>) -> Unit)? = null
    private var reserved: String? = null

    private fun complete(result: Map<String, Any>) {
        val callback = subscription
        // State is cleared before the callback runs, so the pending timeout sees reserved changed
        // and does nothing, and the Result cannot be answered twice.
        subscription = null
        reserved = null
        callback?.invoke(result)
    }

    fun onResponse(resp: BaseResp?): Boolean {
        // Returns false for other response types or mismatched ids, leaving the response
        // unhandled. accepted needs both ERR_OK and the action "accept".
        if (resp is SubscribeMessage.Resp && subscription != null && resp.reserved == reserved) {
            complete(
                mapOf(
                    "accepted" to (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.action == "accept"),
                    "message" to (resp.errStr ?: "未授权订阅"),
                ),
            )
            return true
        }
        return false
    }

    fun share(args: Map<*, *>, result: MethodChannel.Result) {
        val activity = ActivityTracker.currentActivity()
        val url = args["url"] as? String
        if (activity == null || activity.isFinishing || url.isNullOrBlank()) {
            result.success(false)
            return
        }
        var called = false
        // Posting to the main looper serialises every reply, so the called flag alone lets only
        // the first outcome reach result. For example, if onResult fires at 5 s, the 120000 ms
        // timeout later finds called true and does nothing.
        val reply: (Boolean) -> Unit = { value ->
            main.post {
                if (!called) {
                    called = true
                    result.success(value)
                }
            }
        }
        main.postDelayed({ reply(false) }, 120000L)
        try {
            ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(
                    UMWeb(url).apply {
                        title = args["title"] as? String ?: "分享"
                        description = args["description"] as? String ?: ""
                        (args["cover"] as? String)?.takeIf { it.isNotBlank() }?.let {
                            setThumb(UMImage(activity, it))
                        }
                    },
                )
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA) = Unit
                    override fun onResult(platform: SHARE_MEDIA) = reply(true)
                    override fun onError(platform: SHARE_MEDIA, error: Throwable) = reply(false)
                    override fun onCancel(platform: SHARE_MEDIA) = reply(false)
                })
                .share()
        } catch (_: Exception) {
            // An exception while building or starting the share reports false through the same
            // guarded reply.
            reply(false)
        }
    }

    fun subscribe(args: Map<*, *>, result: MethodChannel.Result) {
        val activity = ActivityTracker.currentActivity()
        val templateId = args["templateId"] as? String
        // A template id of "-1" is treated the same as a missing one.
        if (activity == null || templateId.isNullOrBlank() || templateId == "-1") {
            result.success(mapOf("accepted" to false, "message" to "订阅模板未配置"))
            return
        }
        if (subscription != null) {
            result.success(mapOf("accepted" to false, "message" to "请先完成当前订阅"))
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        if (!api.isWXAppInstalled) {
            result.success(mapOf("accepted" to false, "message" to "请先安装微信"))
            return
        }
        val requestId = UUID.randomUUID().toString()
        reserved = requestId
        subscription = { reply -> result.success(reply) }
        val request = SubscribeMessage.Req().apply {
            scene = 1
            this.templateID = templateId
            reserved = requestId
        }
        // If the request cannot be sent, complete answers at once and clears reserved, so the
        // timeout posted below does nothing.
        if (!api.sendReq(request)) {
            complete(mapOf("accepted" to false, "message" to "无法打开微信订阅"))
        }
        // Fail the pending subscription if no matching response arrives in time.
        main.postDelayed(
            {
                if (reserved == requestId) {
                    complete(mapOf("accepted" to false, "message" to "订阅未完成，请重试"))
                }
            },
            120000L,
        )
    }
}
