/*
 * Helpers for gold text styling and for work tied to a lifecycle.
 */
package androidx.emoji2.text

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.rensafen.tfc.R
import kotlinx.coroutines.CoroutineScope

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
        // The gradient spans only textSize pixels. With null positions the three colours are
        // spread evenly (start at 0, mid at half, end at textSize), and CLAMP extends the end
        // colour over the rest of the text.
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

    /**
     * Runs the block each time the owner's lifecycle reaches the state, cancelling it when the
     * lifecycle falls below it again.
     */
    suspend fun M(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // Suspends until the owner is destroyed and restarts block each time the state is reached
        // again, so call it from a coroutine that lives as long as the owner.
        owner.repeatOnLifecycle(state, block)
    }
}
