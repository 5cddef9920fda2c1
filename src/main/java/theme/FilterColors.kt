package theme

import app.theme.ThemeColors

/** Background of the ranking screen's filter bar. */
val FilterBackgroundColor = ThemeColors.DarkCharcoal

/** Labels of the ranking screen's filters. */
val FilterTitleColor = ThemeColors.White
