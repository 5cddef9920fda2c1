/*
 * Single-method destination for bitmaps; as a fun interface it takes lambdas.
 */
package app.platform

import android.graphics.Bitmap

fun interface BitmapSink {
    fun save(bitmap: Bitmap)
}
