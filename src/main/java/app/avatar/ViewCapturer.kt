package app.avatar

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.ViewGroup
import android.view.Window
import java.io.File

/**
 * An interface for capturing views and saving them as bitmaps or files.
 *
 * This interface abstracts the functionality of capturing a view's content, which can be useful for
 * screenshots, saving AR scene captures, or sharing visual information.
 */
interface ViewCapturer {
    /**
     * Captures a [SurfaceView] and saves it as a file.
     *
     * This is a convenience extension function that first captures the view as a bitmap and then
     * saves it to a file.
     *
     * @param view The [SurfaceView] to be captured.
     * @param returnBitmap Passed on to [captureBitmap].
     * @return The file where the image was saved.
     */
    suspend fun captureToFile(
        view: SurfaceView, returnBitmap: Boolean
    ) = captureBitmap(view, returnBitmap)?.saveBitmap()

    /**
     * Captures a [ViewGroup] and its content and saves it to a file.
     *
     * This method captures the content of the given `viewGroup` within the context of the provided `activityWindow`
     * and saves the result as a bitmap to a file.
     *
     * @param viewGroup The [ViewGroup] to capture.
     * @param activityWindow The [Window] of the activity containing the view group.
     * @return The file where the bitmap was saved.
     */
    suspend fun captureViewGroupToFile(viewGroup: ViewGroup, activityWindow: Window): File?

    /**
     * Captures a [SurfaceView] as a [Bitmap].
     *
     * This suspending function captures the content of the given `SurfaceView` and returns it as a bitmap.
     * It can optionally reset the view state after capturing.
     *
     * @param reset A boolean indicating whether to reset the view state after capturing.
     * @return The captured [Bitmap] of the view.
     */
    suspend fun captureBitmap(view: SurfaceView, reset: Boolean): Bitmap?

    /**
     * Saves a [Bitmap] to a file.
     *
     * This method saves the provided `Bitmap` to a file and returns the file.
     *
     * @return The [File] where the bitmap was saved.
     */
    suspend fun Bitmap.saveBitmap(): File
}
