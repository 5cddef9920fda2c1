/*
 * A marker view built in code. refreshContent fills and sizes it for one entry, and draw(canvas,
 * x, y) paints it at the chart's point.
 */
package app.motion

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.NumberFormatter
import app.platform.ImageLoader
import app.player2.Match

/**
 * The marker the player profile's performance chart draws above each match: the opponent's logo
 * and the player's score in that match.
 */
class ChartMarkerView(context: Context, private val imageLoader: ImageLoader) : LinearLayout(context), nf.c_2.Marker {

    private val imageTeam = ImageView(context)
    private val textScore = TextView(context)

    init {
        orientation = VERTICAL
        // Converts 24 dp to pixels; on a density-2 screen the logo is 48 by 48 px.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(imageTeam, LayoutParams(size, size))
        addView(textScore, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun refreshContent(entry: pf.f_2, highlight: rf.b_2) {
        // When the entry's c is not a player2 Match, the marker keeps its previous content.
        val match = entry.c as? Match ?: return
        imageLoader.loadImage(imageTeam, match.teamLogo, null)
        textScore.text = NumberFormatter.formatScore(match.score)
        // The marker is measured and laid out here so that width and height are set for draw. The
        // unspecified specs give the marker its wrapped size.
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Draws the marker centred above the point (x, y). */
    override fun draw(canvas: Canvas, x: Float, y: Float) {
        val saved = canvas.save()
        // Moves the origin so the marker's bottom centre lands on the point: a 60×80 marker at
        // (200, 300) is drawn from (170, 220). restoreToCount then undoes the shift on the chart's
        // canvas.
        canvas.translate(x - width / 2f, y - height)
        draw(canvas)
        canvas.restoreToCount(saved)
    }
}
