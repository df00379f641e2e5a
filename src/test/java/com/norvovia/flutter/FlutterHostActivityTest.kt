/*
 * Checks the wiring FlutterHostActivity adds to its engine, calling in through the registry and
 * DartExecutor as Flutter would.
 */
package com.norvovia.flutter

import com.norvovia.flutter.platform.NativeImageContextMenuPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlutterHostActivityTest {
    @Test
    fun connectsTheAppToTheEngine() {
        val activity = Robolectric.buildActivity(FlutterHostActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        assertNotNull(engine.platformViewsController.registry.create(activity, NativeImageContextMenuPlugin.VIEW_TYPE, 1, null))

        val answers = mutableListOf<Any?>()
        // A blank url makes share answer false; the unknown method answers null because
        // notImplemented sends an empty reply.
        engine.dartExecutor.invokeMethod(FlutterHostActivity.WECHAT_CHANNEL, "share", mapOf("url" to " "), answers::add)
        engine.dartExecutor.invokeMethod(FlutterHostActivity.WECHAT_CHANNEL, "unknown", null, answers::add)
        // Asserting right after the calls, with no looper idling, requires both replies to arrive
        // synchronously and in call order.
        assertEquals(listOf<Any?>(false, null), answers)
        assertNull(engine.platformViewsController.registry.create(activity, "other", 2, null))
    }
}
