/*
 * Creates timestamped temporary webp files under the app's pixelcopy directory and exposes files
 * as content URIs through the app's FileProvider.
 */
package app.platform

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PixelCopyFiles(
    private val context: Context,
) : FileUriProvider {

    override fun getUriForFile2(file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
    }

    override fun createTempFile2(): File {
        val outputDir = File(context.filesDir, "pixelcopy")
        if (outputDir.exists().not()) {
            outputDir.mkdirs()
        }
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val timestamp = sdf.format(Date())
        return File.createTempFile(
            "PiXEL_COPY_${timestamp}_",
            ".webp",
            outputDir,
        )
    }
}
