/*
 * Plain JUnit tests of FlutterBootstrapContext.toMap: nested beans must turn into plain maps, and
 * an absent cookie or room must keep its key.
 */
package com.norvovia.flutter.model

import com.vzan.lib_base.bean.ShopSwitchBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FlutterBootstrapContextTest {
    /**
     * Arguments are positional in constructor order; only cookie and room vary between tests.
     */
    private fun context(cookie: FlutterCookieBean?, room: ShopSwitchBean?) = FlutterBootstrapContext(
        FlutterBootstrapContext.CURRENT_SCHEMA_VERSION, "app", "android", "zh-CN", "#FF5722", "guest",
        "https://api.example.test", "/home", false, mapOf("X-App" to "1"), FlutterFlavorConfig("prod"),
        cookie, room, mapOf("home" to mapOf("title" to "首页")),
    )

    @Test
    fun nestedBeansBecomeMaps() {
        val map = context(FlutterCookieBean("sid", "42", ".example.test"), ShopSwitchBean("7", "旗舰店")).toMap()
        assertEquals(mapOf("name" to "prod"), map["flavorConfig"])
        assertEquals(mapOf("name" to "sid", "value" to "42", "domain" to ".example.test"), map["cookieBean"])
        assertEquals(mapOf("id" to "7", "name" to "旗舰店"), map["roomInfo"])
        assertEquals(mapOf("home" to mapOf("title" to "首页")), map["topNavigation"])
        // toMap carries CURRENT_SCHEMA_VERSION, which this expects to be 2.
        assertEquals(2, map["schemaVersion"])
    }

    @Test
    fun missingCookieAndRoomKeepTheirKeys() {
        val map = context(null, null).toMap()
        assertTrue(map.containsKey("cookieBean") && map.containsKey("roomInfo"))
        // The elvis is null only when both values are null, so one assertion covers both keys.
        assertNull(map["cookieBean"] ?: map["roomInfo"])
    }
}
