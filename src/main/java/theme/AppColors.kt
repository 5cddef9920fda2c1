/*
 * Fixed theme colours for the filter sheet's tab background and text.
 */
package theme

import app.theme.ThemeColors

/**
 * Colours of the ranking filter sheet.
 */
object AppColors {
    val tabBackground = ThemeColors.DarkBlue
    val text = ThemeColors.White
}
