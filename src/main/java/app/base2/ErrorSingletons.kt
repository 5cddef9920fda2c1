/*
 * Holds Compose content lambdas for the error UI as single shared instances. They cover a snackbar
 * body that delegates to SnackbarMessage, an uppercased retry label for a RowScope slot such as a
 * button, and the title and message texts for a missing internet connection.
 */
package app.base2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import androidx.compose.ui.res.stringResource
import com.rensafen.tfc.R

internal object ErrorSingletons {
    internal val lambda1: @Composable ((SnackbarData) -> Unit) =
        @Composable { snackbarData ->
            SnackbarMessage(data = snackbarData)
        }

    /**
     * The RowScope receiver lets this fill row-based content slots. Uppercasing is applied at
     * compose time to the localized string.
     */
    internal val lambda2: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.action_retry).uppercase(),
                color = ThemeColors.DarkBlue
            )
        }

    internal val lambda3: @Composable (() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.error_title_no_internet_connection),
                color = ThemeColors.DarkBlue
            )
        }

    internal val lambda4: @Composable (() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.error_msg_no_internet_connection),
                color = ThemeColors.Silver
            )
        }
}
