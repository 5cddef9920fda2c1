/*
 * Forwards each ViewPager2 page change to the fragment's presenter as the requirement at that
 * index, so the list must line up with the pages.
 */
package bradania

import androidx.viewpager2.widget.ViewPager2
import app.burn.ItemBurnRequirement

class BurnPageChangeListener(
    private val fragment: MainBradaNiaFragment,
    private val requirements: List<ItemBurnRequirement>
) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.presenter.onItemBurnRequirementSelected(requirements[position])
    }
}
