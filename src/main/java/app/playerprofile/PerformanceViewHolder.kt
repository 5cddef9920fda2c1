/*
 * Renders one performance item: summary figures for a season plus a chart of per-match scores.
 * bind and matching payloads both lead to bindPerformance, which first tears down the previous
 * chart. It then either shows no-data placeholders and the empty state, or fills in the figures
 * and builds a fresh chart. The new chart is kept in the chart field so the next bind can
 * invalidate it before the frame is cleared.
 */
package app.playerprofile

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.motion.ChartMarkerView
import app.platform.ImageLoader
import app.text.formatPosition
import app.ui.binding.PerformanceItemBinding
import app.ui.setFormattedText
import app.ui.setTextRes
import com.rensafen.tfc.R

class PerformanceViewHolder(private val binding: PerformanceItemBinding,
                         adapter: BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>,
                         val imageLoader: ImageLoader
) : BaseItemHolder(adapter, binding.root) {

    /**
     * Null until the first item with match data is bound; after that it holds the most recent
     * chart, even once the frame has been cleared for an empty item.
     */
    var chart : nf.c_2? = null

    override fun bind(item: PlayerProfileItem) {
        bindPerformance(item)
    }

    /**
     * Payloads other than the string from PerformanceDelegate.getChangePayload are ignored, so an
     * item rebound with only unrelated payloads keeps its current chart.
     */
    override fun bindWithPayloads(item: PlayerProfileItem, payloads: List<Any>) {
        payloads.forEach {
            if(it == "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullPerformanceViewHolderFactory") {
                bindPerformance(item)
            }
        }
    }

    fun bindPerformance(item: PlayerProfileItem) {
        if (item is PlayerProfileItem.PerformanceItem) {
            chart?.invalidate()
            // The frame is emptied on every bind, so it holds at most one chart; a new chart is
            // created each time match data is present.
            binding.frame.removeAllViews()
            val performanceHistory = item.performanceHistory
            // A missing history and a history with no matches are handled the same way: all four
            // values show the no-data text and the empty-state cell becomes visible.
            if (performanceHistory == null || performanceHistory.matches.isEmpty()) {
                binding.textScoreValue.setTextRes(R.string.text_player_profile_performance_no_data)
                binding.textXpValue.setTextRes(R.string.text_player_profile_performance_no_data)
                binding.imageForm.setImageResource(R.drawable.ic_form_medium)
                binding.textRankAllValue.setTextRes(R.string.text_player_profile_performance_no_data)
                binding.textRankPositionValue.setTextRes(R.string.text_player_profile_performance_no_data)

                binding.cellEmptyState.root.visibility = View.VISIBLE
            }
            else {
                binding.cellEmptyState.root.visibility = View.GONE

                binding.textScoreValue.text = NumberFormatter.formatScore(performanceHistory.scoreAvg)
                binding.textXpValue.text = performanceHistory.xpAvg.toString()
                // Ranks are formatted by NumberFormatter and wrapped in a placeholder string; a
                // null position fills the position label's placeholder with an empty string.
                binding.textRankAllValue.setFormattedText(R.string.text_player_profile_rank_placeholder, NumberFormatter.formatRank(performanceHistory.rankAll))
                binding.textRankPosition.setFormattedText(R.string.text_player_profile_performance_position_rank_placeholder, performanceHistory.position?.formatPosition()
                        ?: "")
                binding.textRankPositionValue.setFormattedText(R.string.text_player_profile_rank_placeholder, NumberFormatter.formatRank(performanceHistory.rankPosition))

                if (performanceHistory != null) {
                    val ctx = binding.root.context
                    val chart = nf.c_2(ctx)

                    chart.setDescription(null)
                    chart.getLegend().a = false

                    chart.setScaleEnabled(false)
                    chart.setHighlightPerTapEnabled(false)
                    chart.setHighlightPerDragEnabled(false)
                    chart.setMarker(ChartMarkerView(chart.context, imageLoader))
                    chart.setDragOffsetX(50f)

                    val leftAxis = chart.getAxisLeft()
                    leftAxis.q = false
                    leftAxis.o = false
                    chart.setPinchZoom(false)

                    leftAxis.p = false

                    val rightAxis = chart.getAxisRight()
                    rightAxis.q = false
                    rightAxis.o = false
                    rightAxis.p = false
                    chart.setPinchZoom(false)


                    val xAxis = chart.getXAxis()
                    xAxis.q = false
                    xAxis.o = false
                    xAxis.p = false

                    // create a custom gradient linear gradient Shader
                    val customGradientPaint = chart.getRenderer().d

                    // The gradient runs from top to bottom over the chart height dimension in
                    // pixels. With null positions the five colours are spaced evenly, at 0, 25,
                    // 50, 75 and 100 percent of yMax, and REPEAT tiles the gradient again below
                    // yMax.
                    val yMax = chart.context.resources.getDimensionPixelSize(R.dimen.app_player_profile_performance_chart_height).toFloat()

                    val customGradientShader = LinearGradient(
                            0f,
                            0f,
                            0f,
                            yMax,
                            intArrayOf(
                                    ContextCompat.getColor(chart.context, R.color.grd_player_profile_performance_start),
                                    ContextCompat.getColor(chart.context, R.color.grd_player_profile_performance_mid1),
                                    ContextCompat.getColor(chart.context, R.color.grd_player_profile_performance_mid2),
                                    ContextCompat.getColor(chart.context, R.color.grd_player_profile_performance_mid3),
                                    ContextCompat.getColor(chart.context, R.color.grd_player_profile_performance_end)
                            ), null, Shader.TileMode.REPEAT
                    )

                    // set shader


                    customGradientPaint.setShader(customGradientShader)

                    chart.let { chart ->
                        binding.frame.addView(chart)
                    }

                    this.chart = chart

                    // holds a highlight for every value
                    val highlights = ArrayList<rf.b_2>()

                    // Match order becomes the x axis: scores 10, 20 and 30 give points (0, 10),
                    // (1, 20) and (2, 30). Each entry also carries its match, and each point gets
                    // a matching highlight.
                    val valsComp2 = performanceHistory.matches.map { it.score.toDouble() }

                    val entries = ArrayList<pf.f_2>()

                    for (i in valsComp2.indices) {

                        val xVal = i.toFloat()
                        val yVal = valsComp2[i]
                        val data = performanceHistory.matches[i]

                        // add to highlights
                        highlights.add(rf.b_2(xVal, yVal.toFloat()))

                        // add to entries
                        entries.add(pf.f_2(xVal, yVal.toFloat(), data))
                    }


                    // create a dataset
                    val set1 = pf.h_2(entries)
                    set1.j = false
                    set1.E = false
                    set1.u = false
                    set1.v = false
                    set1.x = xf.e_2.c(5f)

                    // create a data object with the datasets
                    val data = pf.g(set1)

                    // set data
                    chart.setData(data)

                    // The highlights are copied into a fixed-size array, and the same array is
                    // assigned to chart.J0 and passed to setLastHighlighted.
                    val arr = arrayOfNulls<rf.b_2>(highlights.size)
                    for (i in highlights.indices)
                        arr[i] = highlights.get(i)

                    chart.J0 = arr
                    chart.setLastHighlighted(arr)


                    // redraw the chart
                    chart.invalidate()

                    // Returns a quarter of chart.W.x; if that is 12, the scale is 3.
                    fun calculateZoomScale(): Float {
                        val zoomLevel = 4
                        return chart.W.x / zoomLevel
                    }

                    val scale = calculateZoomScale()

                    val viewPortHandler = chart.C0

                    // g takes the scale but never less than 1, and h takes the scale unless it is
                    // exactly 0, in which case it becomes Float.MAX_VALUE. A scale of 0.5 gives g
                    // = 1 and h = 0.5, and a scale of 3 gives 3 for both. k is then called with
                    // the handler's own a and b.
                    if (scale < 1f) viewPortHandler.g = 1f else viewPortHandler.g = scale
                    if (scale == 0f) viewPortHandler.h = Float.MAX_VALUE else viewPortHandler.h = scale
                    viewPortHandler.k(viewPortHandler.a, viewPortHandler.b)

                    val holder = viewPortHandler
                    val yRange = 0f
                    // The move target is the last match index with y 0 on the left axis; ten
                    // matches give x = 9, and the coercion keeps the value at 0 or above.
                    val xValue = (valsComp2.size - 1).toFloat().coerceAtLeast(0f)
                    val axis = chart.a(of.j_2.a_2.LEFT)
                    // The job comes from uf.a_2.T.b() and is filled in field by field with the
                    // viewport handler, the target, the axis and the chart before it is posted or
                    // queued below.
                    val animate: uf.b_2 = uf.a_2.T.b() as uf.a_2
                    animate.G = holder
                    animate.P = xValue
                    animate.Q = yRange
                    animate.R = axis
                    animate.S = chart

                    // run the move job now if the chart already has a size, otherwise once it is laid out
                    if (holder.d > 0 && holder.c > 0) chart.post(animate)else chart.N0.add(animate)

                }

            }
        }
    }
}
