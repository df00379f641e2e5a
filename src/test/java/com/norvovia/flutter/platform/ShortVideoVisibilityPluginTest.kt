/*
 * Drives the plugin's event channel through the engine's DartExecutor, listening and cancelling as
 * Dart would.
 */
package com.norvovia.flutter.platform

import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortVideoVisibilityPluginTest {
    /**
     * Must match the plugin's channel name exactly.
     */
    private val channel = "com.norvovia.customapp/short_video_visibility/v1"
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val plugin = ShortVideoVisibilityPlugin().also { engine.plugins.add(it) }
    private val events = mutableListOf<Any?>()

    @Test
    fun listenerGetsTheStateAtOnceThenEachChange() {
        plugin.setVisible(true)
        // Listening after setVisible(true) still yields true first, since the current state is
        // sent when a listener attaches.
        engine.dartExecutor.listen(channel, null) { events += it }
        plugin.setVisible(false)
        plugin.setVisible(true)
        assertEquals(listOf<Any?>(true, false, true), events)
    }

    @Test
    fun nothingIsSentAfterCancelOrDetach() {
        engine.dartExecutor.listen(channel, null) { events += it }
        engine.dartExecutor.cancel(channel, null)
        plugin.setVisible(true)
        // Only the initial false arrives; the true set after cancel is not sent.
        assertEquals(listOf<Any?>(false), events)

        engine.dartExecutor.listen(channel, null) { events += "again: $it" }
        assertEquals(listOf<Any?>(false, "again: true"), events)

        engine.destroy()
        plugin.setVisible(false)
        // After destroy nothing more is sent, so the count stays at 2.
        assertEquals(2, events.size)
    }
}
