/*
 * Saving runs on its own named thread and never reports back: the downloaded bytes go to disk
 * unchanged, under a millisecond timestamp name with a .jpg suffix.
 */
package bd

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/**
 * Saves images to the gallery.
 */
object GallerySaver {
    /**
     * Reads the image at the url off the main thread, writes it into the public Pictures folder
     * and tells the media scanner.
     */
    @JvmStatic
    fun saveImage(activity: Activity, url: String) {
        // Only the application context is captured by the thread, so a slow download does not hold
        // the activity.
        val context = activity.applicationContext
        thread(name = "save-to-gallery") {
            try {
                val bytes = URL(url).openStream().use { it.readBytes() }
                val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                folder.mkdirs()
                val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
                file.writeBytes(bytes)
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            } catch (e: IOException) {
                // Download or write failures end in a log line only; the caller learns nothing
                // either way.
                Log.w("GallerySaver", "Cannot save $url to the gallery", e)
            }
        }
    }
}
