/*
 * Calls getBitmapFor on the fragment with all three arguments null.
 */
package wardrobe

import android.graphics.Bitmap

private suspend fun WardrobeFragment.getBitmapForContinuation(): Bitmap? =
    getBitmapFor(null, null, null)
