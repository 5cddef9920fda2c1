/*
 * Gives a short haptic pulse when its action callback fires, choosing the vibrator service and
 * effect by API level and ignoring any failure.
 */
package app.platform

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class DeviceVibrator(private val context: Context) : ActionCallback {
    override fun onAction() {
        // get the vibrator manager on S+ or the vibrator on R and lower
        try {
            val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vidratorManager: VibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vidratorManager.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            // API 29 and up plays the predefined heavy click; older devices get a 250 ms one-shot
            // at the default amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } catch (_: Exception) {
            // vibration failures are ignored
        }
    }
}
