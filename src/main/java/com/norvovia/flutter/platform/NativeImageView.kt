/*
 * Shows a network image inside a Flutter platform view and, on long press, offers a popup menu
 * whose one item saves that image to the gallery. The constructor builds and loads the ImageView
 * once. The long-click listener opens showSaveMenu, whose item click calls saveToGallery, which
 * asks for storage write permission before handing the URL to GallerySaver.
 */
package com.norvovia.flutter.platform

import ad.ToastPermissionExplanation
import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import bd.GallerySaver
import com.bumptech.glide.Glide
import com.norvovia.R
import io.flutter.plugin.platform.PlatformView
import ta.v0_2

internal class NativeImageView(
    context: Context,
    private val imageUrl: String,
    fit: String,
) : PlatformView {
    private val imageView: ImageView = ImageView(context).apply {
        // Any fit other than "cover" or "fill" falls back to FIT_CENTER, including the factory's
        // default "contain".
        scaleType = when (fit) {
            "cover" -> ImageView.ScaleType.CENTER_CROP
            "fill" -> ImageView.ScaleType.FIT_XY
            else -> ImageView.ScaleType.FIT_CENTER
        }
        Glide.with(context)
            .load(imageUrl)
            .placeholder(R.mipmap.icon_photo)
            .error(R.mipmap.icon_photo)
            .into(this)
        // Returning true consumes the long press, so no other click handling follows it.
        setOnLongClickListener {
            showSaveMenu()
            true
        }
    }

    override fun getView(): View = imageView

    override fun dispose() = Unit

    private fun showSaveMenu() {
        // If no Activity can be resolved from the view's context, the menu is silently skipped.
        val activity = imageView.context.findActivity() ?: return
        PopupMenu(activity, imageView, Gravity.CENTER).apply {
            menu.add(0, MENU_SAVE, 0, "保存到相册")
            setOnMenuItemClickListener { item ->
                if (item.itemId != MENU_SAVE) return@setOnMenuItemClickListener false
                saveToGallery(activity)
                true
            }
            show()
        }
    }

    private fun saveToGallery(activity: Activity) {
        v0_2.b0(activity)
            .p(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .g(ToastPermissionExplanation(R.string.writePermission_permission_request))
            .t { _, allGranted ->
                if (allGranted) {
                    // Runs only when the callback's second argument reports every requested
                    // permission granted; a refusal saves nothing.
                    GallerySaver.saveImage(activity, imageUrl)
                }
            }
    }

    private companion object {
        const val MENU_SAVE = 1
    }
}
