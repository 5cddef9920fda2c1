/*
 * Creates a new BaseInputConnection on the holder's view, with full editor mode off, each time it
 * is invoked.
 */
package app.inputconnection

import android.view.inputmethod.BaseInputConnection
import kotlin.jvm.internal.Lambda

class InputConnectionFactory(
    private val holder: PixelCopyHelper,
) : Lambda<BaseInputConnection>(0), Function0<BaseInputConnection> {
    override fun invoke() = BaseInputConnection(holder.view, false)
}
