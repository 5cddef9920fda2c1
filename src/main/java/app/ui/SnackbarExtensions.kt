package app.ui

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar on this view (see showSnackbar in ViewHelpers.kt); tapping it calls listener
 * with the snackbar.
 */
fun View.showSnackbar(
    message: String,
    @DrawableRes messageIcon: Int? = null,
    @DrawableRes customBackground: Int? = null,
    @ColorRes colorRes: Int? = null,
    listener: ((Snackbar) -> Unit)? = null,
) = showSnackbar(this, message, messageIcon, customBackground, colorRes, listener?.let { l -> { l(this) } })
