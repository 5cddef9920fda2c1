package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton

/**
 * Variant 1 of PlayerControlsBinding (the coin shop's top-up purchased row), with the views under
 * the names its delegate gives them.
 */
fun PlayerControlsBinding(
    root: View,
    button: MaterialButton,
    detailsGroup: Group,
    icon: ImageView,
    ggsTaLogo: ImageView,
    flash: ImageView,
    logo: ImageView,
    player: PlayerView,
    cancel: TextView,
    title: TextView,
    number: TextView
): PlayerControlsBinding =
    PlayerControlsBinding(root as ConstraintLayout, button, detailsGroup, icon, ggsTaLogo, flash, logo, player, cancel, title, number)
