/*
 * Keeps one visible child fragment per container inside a parent fragment, tagging each by
 * container id and index. showChildFragment creates the fragment on first request, otherwise shows
 * it and lets it resume, then hides every other visible fragment of that container and caps it at
 * STARTED. tagsByContainer is how fragments of a container are recognized, so only fragments added
 * through this helper are hidden, removed or counted.
 */
package app.platform

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class ChildFragmentSwitcher : SingleTopFragmentNavigationHelper {

    /**
     * Keyed by container id only, not by parent fragment; a tag stays listed until
     * hideChildFragments removes it.
     */
    private val tagsByContainer = mutableMapOf<Int, MutableList<String>>()

    override fun showChildFragment(
        parentFragment: Fragment,
        containerId: Int,
        index: Int,
        createFragment: (Int) -> Fragment
    ) {
        val fm = parentFragment.childFragmentManager
        // For container 7 and index 2 the tag is childFragment_7_2.
        val tag = "childFragment_${containerId}_$index"

        val tags = tagsByContainer.getOrPut(containerId) { mutableListOf() }.apply {
            if (!contains(tag)) add(tag)
        }

        val targetFragment = fm.findFragmentByTag(tag)
        val otherFragments = fm.fragments
            .filter { it.isVisible && it.tag in tags }
            .toMutableList()

        if (targetFragment == null) {
            val newFragment = createFragment(index)
            val transaction = fm.beginTransaction()
            transaction.add(containerId, newFragment, tag)
            transaction.commit()
            newFragment.setMenuVisibility(true)
        } else if (!otherFragments.remove(targetFragment)) {
            val transaction = fm.beginTransaction()
            // A transaction can only act on fragments of its own FragmentManager; show throws for
            // a fragment attached to another one.
            transaction.show(targetFragment)
            transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
            transaction.commit()
            targetFragment.setMenuVisibility(true)
        }

        for (currFragment in otherFragments) {
            val transaction = fm.beginTransaction()
            transaction.hide(currFragment)
            transaction.setMaxLifecycle(currFragment, Lifecycle.State.STARTED)
            transaction.commit()
            currFragment.setMenuVisibility(false)
        }
    }

    override fun hideChildFragments(containerId: Int, parentFragment: Fragment) {
        val fm = parentFragment.childFragmentManager
        val tags = tagsByContainer[containerId] ?: return

        val fragmentsToRemove = fm.fragments
            .filter { it.isVisible && it.tag in tags }

        val loadedTags = fragmentsToRemove.map { it.tag }

        // Only tags of visible fragments are forgotten; hidden ones stay in the manager and keep
        // their tags.
        tags.removeAll(loadedTags)

        fragmentsToRemove.forEach { fragment ->
            val transaction = fm.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /** True while a child fragment shown through this helper is visible in the container. */
    fun isAnyFragmentVisible(parentFragment: Fragment, containerId: Int): Boolean {
        val tags = tagsByContainer[containerId] ?: return false
        return parentFragment.childFragmentManager.fragments.any { it.isVisible && it.tag in tags }
    }
}
