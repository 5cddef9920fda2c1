package com.rensafen.tfc.components.home

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import home.HomeActivityBase
import app.home.presenter.HomeFragment
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : HomeActivityBase() {

    @Inject
    lateinit var lazyFragment: Lazy<HomeFragment>

    /**
     * Pops the back stack of a visible nested fragment before falling back to the default behaviour
     */
    override fun onBackPressed() {
        // Let nested fragments consume back first; the activity's own handling runs only when no
        // visible nested back stack was popped.
        if (!popNestedBackStack(supportFragmentManager.fragments)) {
            super.onBackPressed()
        }
    }

    override fun createFragment(): Fragment = lazyFragment.get()

    companion object {
        /**
         * Pops the first non-empty back stack found among the visible nested fragments
         * and returns whether one was popped
         */
        private fun popNestedBackStack(question: List<Fragment>): Boolean {
            // Depth-first, so the deepest visible back stack is popped before any outer one. An
            // empty list returns false.
            for (fragment in question) {
                val childFragments = fragment.childFragmentManager.fragments
                // Descends even through invisible fragments, but popping below only happens where
                // the fragment is visible.
                val isBackStackPopped =
                    childFragments.isNotEmpty() && popNestedBackStack(childFragments)
                if (isBackStackPopped) {
                    return true
                } else if (fragment.isVisible && fragment.childFragmentManager.backStackEntryCount > 0
                ) {
                    // Pops one entry only, so each back press undoes a single nested step.
                    fragment.childFragmentManager.popBackStack()
                    return true
                }
            }
            return false
        }
    }

}
