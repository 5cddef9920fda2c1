/*
 * Children are addressed by container id and index, and the factory takes that index, so an
 * implementation can build the fragment for a slot it has not shown yet.
 */
package app.platform

import androidx.fragment.app.Fragment

/**
 * Shows one child fragment per container at a time, keeping the others hidden rather than removed
 * so they can be shown again.
 */
interface SingleTopFragmentNavigationHelper {
    fun showChildFragment(
        parentFragment: Fragment,
        containerId: Int,
        index: Int,
        createFragment: (Int) -> Fragment
    )

    fun hideChildFragments(containerId: Int, parentFragment: Fragment)
}
