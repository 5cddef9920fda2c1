/*
 * Visibility shortcuts on View. The fade helpers pass the view on to the same-named top-level
 * functions.
 */
package app.ui

import android.view.View

/** Hides the view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view with a fade from transparent. */
fun View.fadeIn() = fadeIn(this)

/** Fades the view out. */
fun View.fadeOut() = fadeOut(this)
