package app.platform

import android.net.Uri
import java.io.File

/**
 * Both calls return null when the file or its URI cannot be created.
 */
interface FileUriProvider {
    fun createTempFile2(): File?
    fun getUriForFile2(file: File): Uri?
}
