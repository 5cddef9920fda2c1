/*
 * Renders a leaderboard user as a full-width clickable row of three texts: rank, name and a
 * tab-dependent value. Null fields fall back to fixed placeholders, so a partly loaded user still
 * draws. The header and top rows reuse this with other colors and a background through modifier
 * and textColor.
 */
package ranking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.LeaderboardUser

/**
 * One leaderboard row: rank, username and the value of the shown leaderboard type (score for the
 * first tab, XP for the second). A tap passes the user id on.
 */
@Composable
internal fun LeaderboardUserItem(
    user: LeaderboardUser,
    tabFilter: RankingViewModel.Tab,
    periodFilter: RankingViewModel.Selection,
    onUserClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = ThemeColors.White,
) {
    // The when is exhaustive over Tab with no else, so adding a tab forces a new branch here. A
    // null score or XP shows as an empty string.
    val value = when (tabFilter) {
        is RankingViewModel.Tab.First -> user.score?.toString() ?: ""
        is RankingViewModel.Tab.Second -> user.xp?.toString() ?: ""
    }
    // clickable comes before padding in the chain, so the tap area includes the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onUserClick(user.id) }
            .padding(vertical = 12.dp, horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A missing rank shows as a dash, while a missing name shows blank; for example, a user
        // with null rank and name "kai" reads "- kai".
        Text(text = user.rank?.toString() ?: "-", color = textColor, style = MaterialTheme.typography.body1)
        // Weight 1 gives the name all the width left over, which pushes the value text to the
        // row's end.
        Text(
            text = user.username ?: "",
            color = textColor,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.weight(1f),
        )
        Text(text = value, color = textColor, style = MaterialTheme.typography.body1)
    }
}
