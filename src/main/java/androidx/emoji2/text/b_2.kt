package androidx.emoji2.text

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rensafen.tfc.R

/**
 * The app's merged view helpers that the shrinker placed in this package (not part of emoji2).
 */
object b_2 {

    /**
     * Paints a coin amount in the gold gradient, across one text-size width from the left.
     */
    @JvmStatic
    fun H(textView: TextView) {
        val context = textView.context
        textView.paint.shader = LinearGradient(
            0f, 0f, textView.textSize, 0f,
            intArrayOf(
                ContextCompat.getColor(context, R.color.grd_gold_start),
                ContextCompat.getColor(context, R.color.grd_gold_mid),
                ContextCompat.getColor(context, R.color.grd_gold_end)
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }
}
