package com.rensafen.tfc.databinding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Binding of the add-outfit sheet (fragment_add_outfit), under the names the sheet gives its
 * views: the root, the progress bar, the name field, the save button and the title.
 */
class FragmentAddOutfitBinding(
    val source: ConstraintLayout,
    val useCase: ProgressBar,
    val target: EditText,
    val value: MaterialButton,
    val inputStream: TextView,
)
