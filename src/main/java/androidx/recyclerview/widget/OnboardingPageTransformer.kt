/*
 * Shrinks and fades each page by its distance from the centre.
 */
package androidx.recyclerview.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The app's page transformer of the onboarding avatar carousel (the shrinker put it in this
 * package): the page in the middle is shown full size, its neighbours smaller and fainter.
 */
class OnboardingPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Pages more than one page away are clamped, so they stay at the smallest size.
        val distance = abs(position).coerceAtMost(1f)
        // Position 0.5 gives scale 0.875 and alpha 0.75; position 1 or beyond gives 0.75 and 0.5.
        val scale = 1f - 0.25f * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.5f * distance
    }
}
