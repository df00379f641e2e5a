// Stand-in for UMeng's share SDK (not served by any registry): a web page to share and its cover.
package com.umeng.socialize.media

import android.content.Context

class UMImage(val context: Context, val url: String)

class UMWeb(private val url: String) {
    var title: String = ""
    var description: String = ""
    private var thumb: UMImage? = null

    fun setThumb(thumb: UMImage) {
        this.thumb = thumb
    }

    fun toUrl() = url
}
