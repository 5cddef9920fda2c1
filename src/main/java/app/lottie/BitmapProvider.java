/*
 * Supplies a Bitmap on demand through one argument-free method.
 */
package app.lottie;

import android.graphics.Bitmap;

public interface BitmapProvider {

	Bitmap getBitmap();
}
