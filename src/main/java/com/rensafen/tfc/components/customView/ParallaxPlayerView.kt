/*
 * Shifts the player through translationY, so no relayout happens; every call replaces the previous
 * offset instead of adding to it.
 */
package com.rensafen.tfc.components.customView

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Header video that moves with the scrolled content: setOffset shifts it vertically by the given
 * number of pixels.
 */
class ParallaxPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerView(context, attrs, defStyleAttr) {

    fun setOffset(offset: Int) {
        translationY = offset.toFloat()
    }
}
