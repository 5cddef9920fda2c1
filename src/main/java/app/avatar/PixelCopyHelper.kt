/*
 * Captures a SurfaceView, or the window region under a ViewGroup, into an ARGB_8888 bitmap with
 * PixelCopy, and can save the result as a WebP temp file. Each capture runs on mainContext. It
 * suspends until the PixelCopy callback fires on a Handler for the given looper, then resumes with
 * the bitmap or null. Saving runs on ioContext and recycles the bitmap, so the methods that return
 * a file leave no bitmap for the caller.
 */
package app.avatar

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.ViewGroup
import android.view.Window
import app.platform.FileUriProvider
import app.platform.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PixelCopyHelper(
    private val logger: Logger,
    private val looper: Looper,
    private val mainContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    private val fileProvider: FileUriProvider,
) : ViewCapturer {
    /**
     * Returns null when the capture fails; otherwise the bitmap is written to a file and recycled.
     */
    override suspend fun captureToFile(view: SurfaceView, scale: Boolean): File? = captureBitmap(view, scale)?.saveBitmap()

    override suspend fun captureViewGroupToFile(
        viewGroup: ViewGroup,
        window: Window,
    ): File? {
        val bitmap: Bitmap? = withContext(mainContext) {
            suspendCancellableCoroutine { continuation ->
                val location = IntArray(2)
                // Gives the window coordinates of the group's top-left corner. With the group's
                // size they form the rect to copy, e.g. location (0, 120) and size 1080x1800 give
                // Rect(0, 120, 1080, 1920).
                viewGroup.getLocationInWindow(location)

                val rect = Rect(
                    location[0],
                    location[1],
                    location[0] + viewGroup.width,
                    location[1] + viewGroup.height,
                )

                // A zero width or height makes createBitmap throw before the try, so that
                // exception reaches the caller instead of a null result.
                val bitmap = Bitmap.createBitmap(
                    viewGroup.width,
                    viewGroup.height,
                    Bitmap.Config.ARGB_8888,
                )

                try {
                    PixelCopy.request(
                        window,
                        rect,
                        bitmap,
                        { copyResult ->
                            if (copyResult != PixelCopy.SUCCESS) {
                                // A failed copy frees the bitmap at once, since null is returned
                                // in its place.
                                bitmap.recycle()
                            }
                            // The isActive check skips resuming a continuation that was cancelled
                            // or already resumed.
                            if (continuation.isActive) {
                                continuation.resume(if (copyResult == PixelCopy.SUCCESS) bitmap else null, null)
                            }
                        },
                        Handler(looper),
                    )
                } catch (e: Exception) {
                    // If the request itself throws, the callback never runs, so this path must
                    // resume with null or the coroutine would stay suspended.
                    logger.logError({ "captureBitmap error" }, e)
                    if (continuation.isActive) {
                        continuation.resume(null, null)
                    }
                }
            }
        }
        return bitmap?.saveBitmap()
    }

    override suspend fun captureBitmap(
        view: SurfaceView,
        scale: Boolean,
    ): Bitmap? = withContext(mainContext) {
        suspendCancellableCoroutine { continuation ->
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888,
            )
            try {
                val listener =
                    { copyResult: Int ->
                        if (copyResult != PixelCopy.SUCCESS) {
                            bitmap.recycle()
                            if (continuation.isActive) {
                                continuation.resume(null, null)
                            }
                        } else if (scale) {
                            // Scaling always targets 720x1280 without filtering, whatever the
                            // view's aspect ratio; e.g. a 1080x2400 capture is squeezed to
                            // 720x1280. The full-size copy is then recycled.
                            val tempBitmap = Bitmap.createScaledBitmap(bitmap, 720, 1280, false)
                            bitmap.recycle()
                            if (continuation.isActive) {
                                continuation.resume(tempBitmap, null)
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(bitmap, null)
                            }
                        }
                    }
                PixelCopy.request(view, bitmap, listener, Handler(looper))
            } catch (e: Exception) {
                logger.logError({ "captureBitmap error" }, e)
                if (continuation.isActive) {
                    continuation.resume(null, null)
                }
            }
        }
    }

    override suspend fun Bitmap.saveBitmap(): File = withContext(ioContext) {
        // The !! throws if the provider returns no file.
        val file = fileProvider.createTempFile2()!!
        try {
            FileOutputStream(file).use { out ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this@saveBitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 70, out)
                } else {
                    this@saveBitmap.compress(Bitmap.CompressFormat.WEBP, 70, out)
                }
                // The bitmap is recycled only after compress returns.
                this@saveBitmap.recycle()
            }
        } catch (e: IOException) {
            // An IOException is logged and the file is still returned, possibly empty or partly
            // written.
            logger.logError({ "saveBitmap error" }, e)
        }
        file
    }
}
