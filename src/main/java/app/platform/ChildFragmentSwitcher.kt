package app.platform

import androidx.fragment.app.Fragment
import androidx.fragment.app.t0_2

class ChildFragmentSwitcher : FragmentSwitcher {

    /**
     * Tags of child fragments shown per container; they define which fragments hideChildFragments
     * removes.
     */
    private val tagsByContainer = mutableMapOf<Int, MutableList<String>>()

    fun showChildFragment(
        parentFragment: Fragment,
        containerId: Int,
        index: Int,
        createFragment: (Int) -> Fragment
    ) {
        val fm = parentFragment.N6()
        // Tag is stable per container and index, so showing the same index again finds the
        // existing fragment.
        val tag = "childFragment_${containerId}_$index"

        val tags = tagsByContainer.getOrPut(containerId) { mutableListOf() }.apply {
            if (!contains(tag)) add(tag)
        }

        val targetFragment = fm.D(tag)
        val otherFragments = fm.H()
            .filter { it.c7() && it.G0 in tags }
            .toMutableList()

        if (targetFragment == null) {
            val newFragment = createFragment(index)
            val transaction = androidx.fragment.app.c_2(fm)
            transaction.d(containerId, newFragment, tag, 1)
            transaction.g()
            newFragment.D7(true)
        } else if (!otherFragments.remove(targetFragment)) {
            val transaction = androidx.fragment.app.c_2(fm)
            val owner = targetFragment.A0
            // A transaction can only act on fragments of its own FragmentManager.
            if (owner != null && owner !== transaction.q) {
                throw IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment $targetFragment is already attached to a FragmentManager.")
            }
            // op 5 shows the fragment
            transaction.b(t0_2.a_2(5, targetFragment))
            // Shown fragment's lifecycle is capped at RESUMED, hidden ones below at STARTED.
            transaction.l(targetFragment, androidx.lifecycle.l_2.c_2.RESUMED)
            transaction.g()
            targetFragment.D7(true)
        }

        // Every other visible fragment in this container is hidden in its own transaction.
        for (currFragment in otherFragments) {
            val transaction = androidx.fragment.app.c_2(fm)
            val owner = currFragment.A0
            if (owner != null && owner !== transaction.q) {
                throw IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment $currFragment is already attached to a FragmentManager.")
            }
            // op 4 hides the fragment
            transaction.b(t0_2.a_2(4, currFragment))
            transaction.l(currFragment, androidx.lifecycle.l_2.c_2.STARTED)
            transaction.g()
            currFragment.D7(false)
        }
    }

    fun hideChildFragments(containerId: Int, parentFragment: Fragment) {
        val fm = parentFragment.N6()
        val tags = tagsByContainer[containerId] ?: return

        val fragmentsToRemove = fm.H()
            .filter { it.c7() && it.G0 in tags }

        val loadedTags = fragmentsToRemove.map { it.G0 }

        // Only tags of fragments actually removed are forgotten; others stay for later calls.
        tags.removeAll(loadedTags)

        fragmentsToRemove.forEach { fragment ->
            val transaction = androidx.fragment.app.c_2(fm)
            transaction.k(fragment)
            transaction.g()
        }
    }

}
