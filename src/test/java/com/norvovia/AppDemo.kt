/*
 * Neither run asserts anything. screen binds every adapter row of the list shown under
 * fragment_container into a fresh holder and prints its texts; flutter calls into the engine
 * through its DartExecutor the way Dart code would, printing each event and reply.
 */
package com.norvovia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norvovia.flutter.FlutterHostActivity
import com.norvovia.flutter.platform.NativeImageContextMenuPlugin
import com.norvovia.flutter.platform.ShortVideoVisibilityPlugin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Not part of the test run: the README's start commands run it, to show the app under Robolectric.
 * screen starts the app and prints what each tab shows; flutter plays the Dart side of the Flutter page.
 */
@RunWith(RobolectricTestRunner::class)
class AppDemo {
    /**
     * Twenty rounds of a 10 ms sleep and a main-looper idle, about 200 ms, let background loads
     * finish and their posted results run.
     */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Depth-first: a TextView gives its own text, a group its children's in order, any other view
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun screen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        for (position in 0 until tabs.tabCount) {
            tabs.getTabAt(position)!!.select()
            settle()
            println("== ${tabs.getTabAt(position)!!.text} ==")
            val container = activity.findViewById<ViewGroup>(R.id.fragment_container)
            // single throws unless exactly one child of the container is shown, the list of the
            // selected tab.
            val list = (0 until container.childCount).map { container.getChildAt(it) }.single { it.isShown } as RecyclerView
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            for (row in 0 until adapter.itemCount) {
                // Holders are built and bound by hand, not taken from the laid-out list, so rows
                // beyond the screen print too.
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(row))
                adapter.bindViewHolder(holder, row)
                println(texts(holder.itemView).joinToString("  |  "))
            }
        }
    }

    @Test
    fun flutter() {
        val activity = Robolectric.buildActivity(FlutterHostActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        val dart = engine.dartExecutor
        val image = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Only the scale type is printed, which comes from fit, so the three bytes in the file
        // never need to form an image.
        val view = engine.platformViewsController.registry.create(activity, NativeImageContextMenuPlugin.VIEW_TYPE, 1,
            mapOf("url" to image.toURI().toString(), "fit" to "cover"))!!.getView() as ImageView
        println("platform view ${NativeImageContextMenuPlugin.VIEW_TYPE}: ${view.scaleType}")

        val visibility = engine.plugins.get(ShortVideoVisibilityPlugin::class.java) as ShortVideoVisibilityPlugin
        // Listening before the calls means the current state prints first, then the states set
        // below.
        dart.listen("com.norvovia.customapp/short_video_visibility/v1", null) { println("visibility event: $it") }
        visibility.setVisible(true)
        visibility.setVisible(false)

        val channel = FlutterHostActivity.WECHAT_CHANNEL
        dart.invokeMethod(channel, "share", mapOf("url" to "https://example.test/v/1", "title" to "短视频")) {
            println("share answered: $it")
        }
        dart.invokeMethod(channel, "subscribe", mapOf("templateId" to "tmpl-1")) { println("subscribe answered: $it") }
        // Settling at the end lets anything still queued on the main looper print before the run
        // ends.
        settle()
    }
}
