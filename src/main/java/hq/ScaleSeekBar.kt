/*
 * Adapts the slider's float values to SeekBar's integer progress by rounding. It also forwards
 * SeekBar callbacks to an f_2 listener.
 */
package hq

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import kotlin.math.roundToInt

/**
 * Slider of the scale trivia: a SeekBar whose limits and value are set as floats and whose
 * changes go to an [f_2].
 */
class ScaleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SeekBar(context, attrs) {

    fun setOnSeekChangeListener(listener: f_2?) {
        // A null listener clears the SeekBar listener.
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) = it.a()

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Changes made in code, such as setProgress, are not reported.
                    if (fromUser) it.b()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) = it.c()
            }
        })
    }

    /**
     * roundToInt rounds halves up, so 2.5 becomes 3 and 2.4 becomes 2; NaN throws.
     */
    fun setProgress(progress: Float) = setProgress(progress.roundToInt())

    fun setMax(max: Float) = setMax(max.roundToInt())

    fun setMin(min: Float) = setMin(min.roundToInt())
}
