package app.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.rensafen.tfc.R

/**
 * The app's Compose typography: the library's text styles set in the app's regular font.
 */
val AppTypography = Typography(
    defaultFontFamily = FontFamily(Font(R.font.tfc_nitneue_regular))
)
