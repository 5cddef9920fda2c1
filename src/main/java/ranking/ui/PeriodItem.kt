/*
 * Renders one full-width row with the title at the start and the subtitle at the end. Selection
 * swaps both the text and the background color, and the caller's modifier, such as a click
 * handler, is applied first.
 */
package ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * One row of the filter sheet: a title and a subtitle, on a light background when selected.
 */
object PeriodItem {
    @Composable
    fun content(title: String, subtitle: String, modifier: Modifier, selected: Boolean) {
        // Selected rows use dark blue text on white, and unselected rows use white text on dark
        // charcoal, so the contrast holds either way.
        val textColor = if (selected) ThemeColors.DarkBlue else ThemeColors.White
        // The background comes before the padding, so the rounded fill also covers the 16 dp
        // padding. RoundedCornerShape(12) rounds each corner by 12 percent of the shorter side;
        // for example, a 56 dp tall row gets corners of about 6.7 dp.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(if (selected) ThemeColors.White else ThemeColors.DarkCharcoal, RoundedCornerShape(12))
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = title, color = textColor, style = MaterialTheme.typography.body1)
            Text(text = subtitle, color = textColor, style = MaterialTheme.typography.body1)
        }
    }
}
