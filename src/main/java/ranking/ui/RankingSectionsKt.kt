/*
 * Builds the ranking filter bar as one rounded row of three tappable icon-and-label items: group,
 * type and period. Each label is picked from a resource string by matching the corresponding
 * view-model state. Every tap reports back through the single onClick callback. All three taps
 * send a FilterByClickEvent, and a different RankingEvent2 value tells them apart. Labels are
 * drawn by IconTitle, which stacks the icon above an upper-cased title.
 */
package ranking.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rensafen.tfc.R
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import java.util.Locale
import theme.FilterBackgroundColor
import theme.FilterTitleColor
import typography.filterLabel

/**
 * The icon and title are centred horizontally within the column, and the modifier passed in
 * (clicks and padding) applies to the whole column.
 */
@Composable
fun IconTitle(title: String, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(iconRes), contentDescription = "Icon")
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as "i" convert the same way under every locale.
        val upper_title = title.uppercase(Locale.ROOT)
        Text(
            text = upper_title,
            color = FilterTitleColor,
            style = MaterialTheme.typography.filterLabel
        )
    }
}

/**
 * The bar holds no selection state of its own. It only renders the three states it is given and
 * forwards taps as events, so the caller must feed back updated states for the labels to change.
 */
@Composable
fun RankingFilters(
    groupState: RankingViewModel.Toggle,
    typeState: RankingViewModel.Tab,
    periodState: RankingViewModel.Selection,
    onClick: (RankingEvent) -> Unit
) {
    Row(
        modifier = Modifier.background(FilterBackgroundColor, RoundedCornerShape(36)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The On toggle shows the global text and the Off toggle shows the following text.
        val groupTitle = when (groupState) {
            is RankingViewModel.Toggle.On -> stringResource(R.string.text_global)
            is RankingViewModel.Toggle.Off -> stringResource(R.string.text_following)
        }
        // The outer 15 dp start padding comes before clickable, so it lies outside the touch area.
        // The later vertical 10 dp and horizontal 10/16 dp paddings come after clickable, so they
        // enlarge the tappable region. The ripple is unbounded.
        IconTitle(
            groupTitle,
            R.drawable.ic_globe,
            Modifier
                .padding(start = 15.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onClick(RankingEvent.FilterByClickEvent(RankingEvent2.RankingEventFirst)) }
                )
                .padding(vertical = 10.dp)
                .padding(start = 10.dp, end = 16.dp)
        )

        // The type item has no outer padding; its whole 16 dp horizontal margin is part of the
        // touch area.
        val typeTitle = when (typeState) {
            is RankingViewModel.Tab.First -> stringResource(R.string.text_skill)
            is RankingViewModel.Tab.Second -> stringResource(R.string.text_xp)
        }
        IconTitle(
            typeTitle,
            R.drawable.ic_medal,
            Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onClick(RankingEvent.FilterByClickEvent(RankingEvent2.RankingEventSecond)) }
                )
                .padding(vertical = 10.dp)
                .padding(horizontal = 16.dp)
        )

        // This covers all four selection states; NoSelection shows the all-time label.
        val periodTitle = when (periodState) {
            is RankingViewModel.Selection.WeekSelection -> stringResource(R.string.text_week)
            is RankingViewModel.Selection.MonthSelection -> stringResource(R.string.text_month)
            is RankingViewModel.Selection.YearSelection -> stringResource(R.string.text_year)
            is RankingViewModel.Selection.NoSelection -> stringResource(R.string.text_all_time)
        }
        // This mirrors the group item: 15 dp end padding sits outside the touch area, while 10 dp
        // vertical plus 16 dp start and 10 dp end padding sit inside it.
        IconTitle(
            periodTitle,
            R.drawable.ic_calendar,
            Modifier
                .padding(end = 15.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onClick(RankingEvent.FilterByClickEvent(RankingEvent2.RankingEventThird)) }
                )
                .padding(vertical = 10.dp)
                .padding(start = 16.dp, end = 10.dp)
        )
    }
}
