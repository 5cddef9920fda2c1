/*
 * Shared Compose building blocks for screens: two filled buttons with fixed dark-blue and white
 * colour pairs, a panel whose visibility follows a transition state the caller holds, and a
 * snackbar that can show an icon beside its message. Each composable only lays out what it is
 * given, while callers own the click handlers, the transition state and the SnackbarData. The
 * panel's exit slide uses OffsetNegation to move it upward by its own height.
 */
package app.base2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.typography.buttonLabel
import app.typography.textFontFamily
import androidx.compose.foundation.layout.padding
import com.rensafen.tfc.R

@Composable
fun PrimaryActionButton(
    text: String,
    modifier: Modifier = Modifier,
    // The previews' theme flag; the button's colours don't follow it.
    isDarkTheme: Boolean = false,
    shape: Shape = RoundedCornerShape(6),
    textStyle: TextStyle = MaterialTheme.typography.buttonLabel(),
    uppercase: Boolean = true,
    onClick: () -> Unit
) {
    // Uppercasing happens on the string before it reaches Text, so the style passed in cannot undo
    // it; this button uppercases by default.
    val displayText = if (uppercase) text.uppercase() else text
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ThemeColors.DarkBlue,
            contentColor = ThemeColors.White
        )
    ) {
        // With maxLines = 1, a long label is clipped rather than wrapped, so the button stays one
        // row tall.
        Text(
            text = displayText,
            color = ThemeColors.White,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Composable
fun SecondaryActionButton(
    text: String,
    modifier: Modifier = Modifier,
    // The previews' theme flag; the button's colours don't follow it.
    isDarkTheme: Boolean = false,
    shape: Shape = RoundedCornerShape(6),
    textStyle: TextStyle = MaterialTheme.typography.buttonLabel(),
    uppercase: Boolean = false,
    onClick: () -> Unit
) {
    // Unlike the primary button, this one keeps the text's case by default and swaps the colours
    // to a white fill with a dark-blue label.
    val displayText = if (uppercase) text.uppercase() else text
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ThemeColors.White,
            contentColor = ThemeColors.DarkBlue
        )
    ) {
        // With no maxLines here, a long label wraps onto more lines and the button grows taller.
        Text(
            text = displayText,
            color = ThemeColors.DarkBlue,
            style = textStyle
        )
    }
}

@Composable
fun AnimatedPanel(
    modifier: Modifier = Modifier,
    state: MutableTransitionState<Boolean>
) {
    // Showing is instant because of the snap fade, while hiding waits 100 ms and then slides up
    // over 200 ms. OffsetNegation turns a full height of, say, 80 px into a target of -80, so the
    // panel ends wholly above its top edge. Changing state.targetState starts either animation.
    AnimatedVisibility(
        visibleState = state,
        modifier = modifier,
        enter = fadeIn(animationSpec = snap()),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 200, delayMillis = 100),
            targetOffsetY = OffsetNegation
        ),
        content = {}
    )
}

@Composable
fun SnackbarMessage(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    contentColor: Color = ThemeColors.White,
    containerColor: Color = ThemeColors.Coral
) {
    Snackbar(
        modifier = modifier,
        shape = RoundedCornerShape(4),
        backgroundColor = containerColor
    ) {
        val text = snackbarData.message

        Row {
            // The icon and its content description are added only when an icon resource id is
            // given; otherwise the row holds just the text.
            icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = stringResource(R.string.content_description_volume)
                )
            }

            // The explicit color argument takes precedence over the colour set inside style, so
            // contentColor (white by default) is what shows.
            Text(
                text = text,
                modifier = Modifier.padding(8.dp),
                color = contentColor,
                style = TextStyle(
                    color = ThemeColors.DarkBlue,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = textFontFamily
                )
            )
        }
    }
}
