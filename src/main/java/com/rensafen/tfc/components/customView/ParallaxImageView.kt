/*
 * Uses translation instead of a layout change, so the image moves without a relayout; each call
 * sets an absolute offset, not an added one.
 */
package com.rensafen.tfc.components.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Header image that moves with the scrolled content: setOffset shifts it vertically by the given
 * number of pixels.
 */
class ParallaxImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setOffset(offset: Int) {
        translationY = offset.toFloat()
    }
}
