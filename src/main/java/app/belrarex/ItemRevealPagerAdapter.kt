/*
 * Feeds a ViewPager2 one ItemRevealFragment per item, each built with its item and a last-item
 * flag in its arguments.
 */
package app.belrarex

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.burn.BagBurnNftInfo

class ItemRevealPagerAdapter(
    private val items: List<BagBurnNftInfo>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return ItemRevealFragment().apply {
            arguments = bundleOf(
                ItemRevealFragment.EXTRA_KEY_BAG_BURN_INFO to ItemRevealPayload(
                    item,
                    position == items.size - 1
                )
            )
        }
    }
}
