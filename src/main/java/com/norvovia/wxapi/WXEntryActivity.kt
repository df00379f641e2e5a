/*
 * The SDK reads the launching intent and calls onReq or onResp on this object; only responses go
 * on.
 */
package com.norvovia.wxapi

import android.app.Activity
import android.os.Bundle
import com.norvovia.flutter.platform.ShortVideoWechat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Where WeChat answers the app: hands each response to ShortVideoWechat, then closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
        // Finishing in onCreate means the activity never shows a screen of its own.
        finish()
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        // The response goes on as received, null included.
        ShortVideoWechat.onResponse(resp)
    }
}
