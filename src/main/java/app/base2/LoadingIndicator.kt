/*
 * Holds two small composables for a screen's overlays: a loading indicator whose visibility
 * follows a MutableTransitionState the caller owns, and a snackbar that draws a host's
 * SnackbarData in fixed theme colours.
 */
package app.base2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading indicator of BaseView, shown while [state] is visible. */
@Composable
fun LoadingIndicator(modifier: Modifier, state: MutableTransitionState<Boolean>) {
    // The caller shows or hides the indicator by changing state.targetState, and
    // AnimatedVisibility animates between the two states around the shared content lambda.
    AnimatedVisibility(visibleState = state, modifier = modifier, content = PreviewSingletons.lambda1)
}

/** The snackbar of a Material 3 snackbar host: its message on the error colour. */
@Composable
fun SnackbarMessage(data: androidx.compose.material3.SnackbarData) {
    // Because snackbarData is passed whole, Material 3 draws the message and any action itself, so
    // only the two colours are set here.
    androidx.compose.material3.Snackbar(
        snackbarData = data,
        containerColor = app.theme.ThemeColors.Coral,
        contentColor = app.theme.ThemeColors.White
    )
}
