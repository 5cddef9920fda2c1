/*
 * A MultiTypeAdapter built from a map of delegates keyed by item class. It also keeps that map as
 * a public property.
 */
package wardrobe

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.error.AdapterMap
import app.error.BaseViewHolder
import app.error.MultiTypeAdapter

/**
 * The delegate map is handed to MultiTypeAdapter exactly as given.
 */
class DelegatingAdapter<T, VH : BaseViewHolder<T>>(
    val delegatesByClass: AdapterMap<T, VH>
) : MultiTypeAdapter<T, VH>(delegatesByClass) {

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.children.map { recyclerView.getChildViewHolder(it) }
            .filterIsInstance<WardrobeItemViewHolder>()
            .forEach { }
    }
}
