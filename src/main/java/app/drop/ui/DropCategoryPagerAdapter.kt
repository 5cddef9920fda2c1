/*
 * Feeds a ViewPager2 one DropFragment2 page per DropStatus in the given list; the page count and
 * order follow that list.
 */
package app.drop.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.drop2.DropDataSource.DropStatus

class DropCategoryPagerAdapter(
    private val categories: List<DropStatus>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return DropFragment2.Factory.newInstance(
            category = category,
        )
    }
}
