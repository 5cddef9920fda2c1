/*
 * Composable lambdas for the ranking screen: empty list and placeholder slots, a search hint text
 * and a search icon.
 */
package ranking.ui

import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import app.typography.placeholderStyle

internal object RankingComposables {
    val listContent: @Composable (List<*>) -> Unit = { }

    val placeholderContent: @Composable () -> Unit = { }

    /**
     * Hint text for the search bar, coloured with the theme's Steel and styled from the current
     * Material typography.
     */
    val searchBarContent: @Composable () -> Unit = {
        Text(
            text = "Search users by username",
            color = ThemeColors.Steel,
            style = placeholderStyle(MaterialTheme.typography),
        )
    }

    /**
     * The search icon comes from a drawable resource, with a localized content description so
     * accessibility services can announce it.
     */
    val searchIconContent: @Composable () -> Unit = {
        Image(
            painterResource(com.rensafen.tfc.R.drawable.ic_search),
            stringResource(com.rensafen.tfc.R.string.content_description_search),
        )
    }
}
