package app.theme

import androidx.compose.ui.graphics.Color

/** The background of BaseView's dialogs. */
val DialogBackground: Color = ThemeColors.White
