package app.ui

import androidx.constraintlayout.widget.ConstraintLayout

/** Receiver form of [setBackgroundByForm]. */
fun ConstraintLayout.setBackgroundByForm(form: String) = setBackgroundByForm(this, form)
