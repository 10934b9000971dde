package image

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import java.io.File
import java.io.IOException

/** Emoji pictures: an emoji's image address, and saving or sharing a picture. */
object ImageLoader {
    /** The Noto image address of an emoji code such as 1f600 or 2764-fe0f. */
    @JvmStatic
    fun load(code: String) = "https://fonts.gstatic.com/s/e/notoemoji/latest/${code.replace("-", "_")}/emoji.svg"

    /**
     * Writes bitmap as a PNG into the gallery (MediaStore), named after the last part of name (an
     * address), then runs onSuccess, or onFailure when it could not be written. Runs on the
     * caller's thread, and so do the callbacks.
     */
    @JvmStatic
    fun save(name: String, bitmap: Bitmap, onSuccess: Runnable?, onFailure: Runnable?) {
        val resolver = MainApplication.instance!!.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name.substringAfterLast('/'))
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("the gallery made no entry")
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (written != true) throw IOException("the picture was not written")
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure?.run()
            return
        }
        onSuccess?.run()
    }

    /** Sends bitmap as a PNG, through the app's FileProvider, to the app the user picks. */
    @JvmStatic
    fun shareBitmap(activity: Activity, bitmap: Bitmap) {
        val file = File(activity.cacheDir, "images/share.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
