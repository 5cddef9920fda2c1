/*
 * Fixes the view-holder type of the app's recycler adapter base to BaseItemViewHolder, so
 * subclasses supply only the item type and the diff callback.
 */
package itemlist

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

/**
 * A list adapter whose rows report a tap on the whole row as h1, through ExpandClickListener kind 1.
 */
abstract class ItemListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>
) : BaseRecyclerViewAdapter<T, ItemListAdapter.BaseItemViewHolder<T>>(diffCallback) {

    /**
     * Abstract, so each list provides its own holder for its row view.
     */
    abstract class BaseItemViewHolder<T>(view: View) : BaseViewHolder<T>(view)
}
