// Stand-in for UMeng's share SDK (not served by any registry): only the members the app calls.
// Sharing to WeChat starts WeChat with the page's title and url; without WeChat it reports an error.
package com.umeng.socialize

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA)
    fun onResult(platform: SHARE_MEDIA)
    fun onError(platform: SHARE_MEDIA, error: Throwable)
    fun onCancel(platform: SHARE_MEDIA)
}

class ShareAction(private val activity: Activity) {
    private var platform = SHARE_MEDIA.WEIXIN
    private var web: UMWeb? = null
    private var listener: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }

    fun withMedia(web: UMWeb) = apply { this.web = web }

    fun setCallback(listener: UMShareListener) = apply { this.listener = listener }

    fun share() {
        listener?.onStart(platform)
        try {
            activity.packageManager.getPackageInfo(platform.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            listener?.onError(platform, IllegalStateException("${platform.packageName} is not installed", e))
            return
        }
        activity.startActivity(
            Intent(Intent.ACTION_SEND)
                .setPackage(platform.packageName)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web?.title)
                .putExtra(Intent.EXTRA_TEXT, web?.toUrl()),
        )
        listener?.onResult(platform)
    }
}
