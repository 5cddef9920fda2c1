/*
 * Forwards the ticks and the finish of an Android CountDownTimer to a listener held only weakly,
 * so the timer does not keep it reachable; after the listener is collected, its callbacks are
 * dropped.
 */
package app.platform

import android.os.CountDownTimer
import java.lang.ref.WeakReference

class WeakCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    listener: TimerListener
) : CountDownTimer(millisInFuture, countDownInterval) {
    interface TimerListener {
        fun onTimerFinished()
        fun onTimerTick(millisUntilFinished: Long)
    }
    
    val listenerRef = WeakReference(listener)
    
    override fun onTick(millisUntilFinished: Long) {
        listenerRef.get()?.onTimerTick(millisUntilFinished)
    }
    
    override fun onFinish() {
        listenerRef.get()?.onTimerFinished()
    }
}
