// Stand-in for UMeng's share SDK (not served by any registry): the platforms shared to.
package com.umeng.socialize.bean

enum class SHARE_MEDIA(val packageName: String) {
    WEIXIN("com.tencent.mm"),
}
