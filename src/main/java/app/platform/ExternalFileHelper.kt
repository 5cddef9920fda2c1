/*
 * Writes to the app's external pictures folder, or to internal files storage when that folder is
 * unavailable, naming the PNG by the current time; the quality argument does not change lossless
 * PNG output.
 */
package app.platform

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Writes shared screenshots to the app's pictures folder on external storage.
 */
class ExternalFileHelper(private val context: Context) {
    fun saveBitmap(bitmap: Bitmap): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, "screenshot_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
