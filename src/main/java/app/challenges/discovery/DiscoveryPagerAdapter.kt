/*
 * Supplies ViewPager2 with one DiscoveryFragment2 page per challenge category, so the page count
 * always equals the size of the categories list.
 */
package app.challenges.discovery

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import data.challenge.ChallengeV2Pager.ChallengeCategory

class DiscoveryPagerAdapter(
    val categories: List<ChallengeCategory>,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {

        val item = categories[position]

        return DiscoveryFragment2().apply {
            // Each page receives its category under this exact key and must read it back with the
            // same string.
            arguments = bundleOf("com.rensafen.tfc.components.home.challenges.discovery_2.DiscoveryFragment2.BUNDLE_KEY" to item)
        }
    }
}
