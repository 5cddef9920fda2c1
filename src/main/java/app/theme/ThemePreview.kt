package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.typography.AppTypography
import androidx.compose.material.lightColors

object ThemePreview {
   // Only primary, primary variant, error and on-primary are set; the rest use the library defaults.
   private val colorScheme = lightColors(
      primary = ThemeColors.DarkBlue,
      primaryVariant = ThemeColors.DarkBlue,
      error = ThemeColors.Coral,
      onPrimary = ThemeColors.White,
   )

   @Composable
   fun ThemedContent(content: @Composable () -> Unit) {
      // Wrap previews in this so they pick up the app typography and the partial color scheme.
      MaterialTheme(
         colors = colorScheme,
         typography = AppTypography,
         content = content
      )
   }
}
