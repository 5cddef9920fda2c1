/*
 * Counts down to a time string parsed by the given DateFormatter, reporting remaining milliseconds
 * to tickCallback and completion to finishCallback. All setup happens in init. A past or current
 * time calls finishCallback at once. A future time ticks immediately and starts a
 * WeakCountDownTimer, whose listener calls are forwarded to the two callbacks. A null parse result
 * starts nothing and calls neither callback.
 */
package app.platform

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class CountdownTimerController(
    time: String,
    dateFormatter: DateFormatter,
    private val tickCallback: (Long) -> Unit,
    private val finishCallback: () -> Unit
) : WeakCountDownTimer.TimerListener {

    private val handler = Handler(Looper.getMainLooper())
    var timer: WeakCountDownTimer? = null

    init {
        val tickInterval = TimeUnit.SECONDS.toMillis(1) // 1 second interval
        val eventDate = dateFormatter.parse(time)

        eventDate?.let {
            val currentTime = System.currentTimeMillis()
            val eventTime = it.time
            val millisUntilFinished = eventTime - currentTime
            // Example: 10,350 ms to go gives remainder 350, so the first tick reports 10,350 and
            // the timer starts 350 ms later.
            val remainder = millisUntilFinished % tickInterval

            if (millisUntilFinished > 0) {
                tickCallback(millisUntilFinished) // Update ticker immediately
                timer = WeakCountDownTimer(millisUntilFinished, tickInterval, this)
                handler.postDelayed({ timer?.start() }, remainder) // Start timer sync with interval
            } else {
                finishCallback() // Call finish callback if time already passed
                cancelTimer()
            }
        }
    }

    override fun onTimerFinished() {
        finishCallback() // Call finish callback
    }

    override fun onTimerTick(millisUntilFinished: Long) {
        tickCallback(millisUntilFinished) // Update ticker
    }

    fun cancelTimer() {
        // Removing every pending message also drops a delayed start that has not run yet.
        handler.removeCallbacksAndMessages(null) // Remove any pending callbacks
        timer?.cancel()
        timer = null // Nullify the timer reference
    }
}
