package app.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** Text style of input placeholders: the body style of the given typography. */
fun placeholderStyle(typography: Typography): TextStyle = typography.body1
