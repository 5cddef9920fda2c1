package app.viewtree

import android.view.View
import com.rensafen.tfc.R

/**
 * Walks up from this view through its parents and returns the first owner stored as a tag.
 */
fun View.findViewTreeOwner(): ViewSavedStateOwner? = generateSequence(this) { it.parent as? View }.mapNotNull {
    // The first ancestor, starting with this view, that holds an owner under this tag wins;
    // returns null when none does.
    it.getTag(R.id.view_tree_saved_state_registry_owner) as? ViewSavedStateOwner
}.firstOrNull()

/**
 * Passing null removes the owner, so lookups from this view fall through to its parents.
 */
fun View.setViewTreeSavedStateOwner(owner: ViewSavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
