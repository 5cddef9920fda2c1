/*
 * Writes a bitmap as a full-quality JPEG named from the current time in milliseconds. On Android
 * 10 and above it inserts an entry into the shared images collection under DCIM and writes through
 * the returned Uri. On older versions it writes a file into the app's own external DCIM directory.
 */
package app.platform

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class MediaStoreBitmapSaver(private val context: Context) : BitmapSink {

    override fun save(bitmap: Bitmap) {
        var outputStream: OutputStream? = null

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // For Android 10 and above
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "JPG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }

            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // If insert or openOutputStream returns null, the stream stays null and nothing is
            // written, with no error raised.
            outputStream = uri?.let { contentResolver.openOutputStream(it) }
        } else {
            // For Android versions below 10
            val imagesDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString()
            val imageFile = File(imagesDir, "JPG_${System.currentTimeMillis()}.jpg")
            outputStream = FileOutputStream(imageFile)
        }

        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
