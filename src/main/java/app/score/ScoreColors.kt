/*
 * Thresholds are tested top-down, so each upper bound is exclusive: 4 is low, 5 is medium and 10
 * is good, and the resource is then resolved to a colour int.
 */
package app.score

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.rensafen.tfc.R

/**
 * The rating colour for a player's score: negative scores are very low, then low below 5,
 * medium below 10 and good from 10 up.
 */
@ColorInt
fun getScoreColor(context: Context, score: Int): Int = ContextCompat.getColor(
    context,
    when {
        score < 0 -> R.color.RT_very_low
        score < 5 -> R.color.RT_low
        score < 10 -> R.color.RT_medium
        else -> R.color.RT_good
    }
)
