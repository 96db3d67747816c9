/*
 * Shares a bitmap in one call: the bitmap becomes a cache file, the file a content Uri with a read
 * grant, and the Uri a send intent for the system chooser.
 */
package utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares an image through the system share sheet.
 */
object ShareUtils {

    /**
     * Writes the bitmap as a PNG to the app's cache and offers it to other apps, through the
     * app's file provider, as a content Uri they may read.
     */
    fun share(activity: Activity, bitmap: Bitmap) {
        val folder = File(activity.cacheDir, "images").apply { mkdirs() }
        // The name is fixed, so each share overwrites the image of the one before.
        val file = File(folder, "shared_image.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a provider declared as the package name plus ".fileprovider",
        // with paths that cover the cache images folder; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
