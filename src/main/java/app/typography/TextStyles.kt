package app.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.rensafen.tfc.R

/** The app's regular font as a Compose font family. */
val textFontFamily = FontFamily(Font(R.font.tfc_nitneue_regular))

/** Text style of the action buttons' labels: the typography's button style in the app's font. */
fun Typography.buttonLabel(): TextStyle = button.copy(fontFamily = textFontFamily)
