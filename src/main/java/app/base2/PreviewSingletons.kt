/*
 * Holds a shared loading-indicator lambda for animated content. On first access of the object, it
 * also builds composable lambdas for two action buttons, using fixed keys and with tracking turned
 * off.
 */
package app.base2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

internal object PreviewSingletons {
    // Loading indicator shown while content is animating in
    internal val lambda1: @Composable (AnimatedVisibilityScope.() -> Unit) =
        @Composable {
            // Background comes before padding, so the white area is 44dp square: the 24dp
            // indicator plus 10dp on each side.
            CircularProgressIndicator(
                modifier = Modifier
                    .background(ThemeColors.White)
                    .padding(10.dp)
                    .size(24.dp),
                strokeWidth = 3.dp
            )
        }

    init {
        // Both buttons pass an empty click handler and set the dark theme flag.
        composableLambdaInstance(-749633593, false) @Composable {
            SecondaryActionButton(
                text = "Preview light",
                isDarkTheme = true,
                onClick = {}
            )
        }
        composableLambdaInstance(-457595789, false) @Composable {
            PrimaryActionButton(
                text = "Preview dark",
                isDarkTheme = true,
                onClick = {}
            )
        }
    }
}
