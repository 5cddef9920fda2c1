/*
 * Calls getBitmapImageFile on the fragment with all three arguments null.
 */
package wardrobe

import android.graphics.Bitmap

private suspend fun WardrobeFragment.getBitmapImageFileContinuation(): Bitmap? {
    return getBitmapImageFile(null, null, null)
}
