// The shrunk name under which the app calls Glide (served, com.github.bumptech.glide:glide):
// E = with, y0 = placeholder, y = error, q1 = into. Each call hands on to Glide.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

class b_2 private constructor(private val requests: RequestManager) {
    fun load(url: String?) = c_2(requests.load(url))

    class c_2(private val request: RequestBuilder<Drawable>) {
        fun y0(resourceId: Int) = c_2(request.placeholder(resourceId))
        fun y(resourceId: Int) = c_2(request.error(resourceId))
        fun q1(view: ImageView) = request.into(view)
    }

    companion object {
        @JvmStatic
        fun E(context: Context) = b_2(Glide.with(context))
    }
}
