/*
 * Cycles zero to three trailing dots after the analysing-match string in the holder's third view,
 * and reposts itself on the holder's handler every 500 ms until that handler's callbacks are
 * removed.
 */
package app.stadium.details

import android.widget.TextView
import com.rensafen.tfc.R

class DotsAnimator(private val holder: ScoreAnalysingHolder) : Runnable {
    var dotIndex = 0

    override fun run() {
        val dots = StringBuilder("")
        for (j in 0 until dotIndex) {
            dots.append(".")
        }
        holder.binding.third.text =
            "${
                holder.binding.third.context.getString(R.string.text_stadium_details_team_score_analysing_match)
            } $dots"
        dotIndex++
        if (dotIndex > 3) {
            dotIndex = 0
        }
        holder.handler.postDelayed(this, 500)
    }
}
