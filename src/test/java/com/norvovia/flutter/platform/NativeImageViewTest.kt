/*
 * Robolectric tests of the image platform view from NativeImageContextMenuPlugin: fit picks the
 * scale type, the url is loaded, and the long-press menu saves only with write permission. Views
 * come from the engine's registry, as Flutter would make them, over a real 7 by 5 PNG.
 */
package com.norvovia.flutter.platform

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.norvovia.R
import com.norvovia.flutter.FlutterHostActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NativeImageViewTest {
    private val activity = Robolectric.buildActivity(FlutterHostActivity::class.java).setup().get()
    private val source = File.createTempFile("photo", ".png").apply {
        outputStream().use { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    /**
     * single below needs exactly one file here after a save, so the folder must start empty.
     */
    private val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    private fun view(args: Any?) = activity.flutterEngine!!.platformViewsController.registry
        .create(activity, NativeImageContextMenuPlugin.VIEW_TYPE, 1, args)!!.getView() as ImageView

    /**
     * Up to 300 rounds of a main-looper idle and a 10 ms sleep, about three seconds; on timeout it
     * just returns and the next assertion fails.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Long-presses the view and chooses 保存到相册 in the menu that opens. */
    private fun chooseSave(view: ImageView) {
        view.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("保存到相册", menu.menu.getItem(0).title)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
    }

    @Test
    fun argsChooseTheScaleType() {
        // Only fit sets the scale type, even with an empty url; unknown values and non-map args
        // fall back to FIT_CENTER.
        assertEquals(ImageView.ScaleType.CENTER_CROP, view(mapOf("url" to "", "fit" to "cover")).scaleType)
        assertEquals(ImageView.ScaleType.FIT_XY, view(mapOf("fit" to "fill")).scaleType)
        assertEquals(ImageView.ScaleType.FIT_CENTER, view(mapOf("fit" to "none")).scaleType)
        assertEquals(ImageView.ScaleType.FIT_CENTER, view("not a map").scaleType)
    }

    @Test
    fun loadsTheImageFromTheUrl() {
        val view = view(mapOf("url" to source.toURI().toString()))
        // Setting bounds gives Glide a target size; a view never laid out would keep it waiting.
        activity.setContentView(view, ViewGroup.LayoutParams(70, 50)) // as Flutter lays it out
        // Glide fits the 7 x 5 source to the view; the placeholder would be a 48 x 48 square.
        until { view.drawable?.intrinsicWidth == 70 }
        // 70 x 50 keeps the 7:5 ratio, so the fit scales both sides by 10 and nothing is cropped.
        assertEquals(50, (view.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    fun savesToTheGalleryWhenGranted() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chooseSave(view(mapOf("url" to source.toURI().toString())))
        // Waits for the full length, since the file can appear before all its bytes are written.
        until { pictures.listFiles().orEmpty().any { it.length() == source.length() } }
        assertArrayEquals(source.readBytes(), pictures.listFiles()!!.single().readBytes())
    }

    @Test
    fun savesNothingWhenDenied() {
        chooseSave(view(mapOf("url" to source.toURI().toString())))
        assertEquals(activity.getString(R.string.writePermission_permission_request), ShadowToast.getTextOfLatestToast())
        // The permission request is an activity started for result; answering it with
        // PERMISSION_DENIED plays the system dialog's denial.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        // Idles about 200 ms so a save, had one started, could have run before checking.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(pictures.listFiles().isNullOrEmpty())
    }
}
