/*
 * Supplies a ViewPager2 with one BradaNiaFragment page per ItemBurnRequirement, in list order.
 */
package bradania

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.burn.ItemBurnRequirement
import androidx.core.os.bundleOf

class BradaNiaPagerAdapter(
    private val requirements: List<ItemBurnRequirement>,
    private val payload: Payload,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = requirements.size

    override fun createFragment(position: Int): Fragment {
        val requirement = requirements[position]
        return BradaNiaFragment().apply {
            // Each page gets its requirement paired with the payload's isFromBurnToJoin flag,
            // stored in the fragment arguments under REQUIREMENT_EXTRA_KEY.
            arguments = bundleOf(
                BradaNiaFragment.REQUIREMENT_EXTRA_KEY to BurnRequirementPayload(requirement, payload.isFromBurnToJoin)
            )
        }
    }
}
