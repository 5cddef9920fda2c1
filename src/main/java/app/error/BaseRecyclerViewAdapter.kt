/*
 * Base list adapter that binds each item through its BaseViewHolder and redraws rows with payloads
 * when selection or visibility changes. Selection calls go to ToggleStateTracker, which was built
 * with this adapter and reports back through the ItemEventListener callbacks. Those callbacks turn
 * into change notifications tagged with PAY_LOAD_SELECTION, so holders get bindWithPayloads
 * instead of a full bind. Attaching stores the RecyclerView so that detaching and requestLayout
 * can reach it later.
 */
package app.error

import android.support.v4.media.b_2
import android.support.v4.media.c_2
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T : Any, VH : BaseViewHolder<T>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback),
    ItemEventListener {

    /* Selection utils */

    private val selectionState = ToggleStateTracker(this)
    /**
     * These calls only change the tracker's state, and the tracker then calls the onPosition and
     * onSelectionCleared overrides below to trigger the redraw.
     */
    fun isSelected(position: Int) = selectionState.isSelected(position)
    fun toggleSelection(index: Int) = selectionState.toggleSelection(index)
    fun selectSingle(index: Int) = selectionState.selectSingle(index)
    fun clearSelection() = selectionState.clearSelection()

    /**
     * The payload sends the rebind to the payload overload, so the holder can update just its
     * selection state.
     */
    final override fun onPositionSelected(modifiedIndex: Int) = notifyItemChanged(modifiedIndex, PAY_LOAD_SELECTION)
    final override fun onPositionRemoved(modifiedIndex: Int) = notifyItemChanged(modifiedIndex, PAY_LOAD_SELECTION)
    /**
     * Clearing redraws every row, because any of them may have been selected.
     */
    final override fun onSelectionCleared() = notifyItemRangeChanged(0, itemCount, PAY_LOAD_SELECTION)

    /* Bindings */

    final override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        when {
            // An empty payload list means a plain change, such as one from list diffing, so the
            // holder gets a full bind.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> holder.bindWithPayloads(getItem(position), payloads)
        }
    }

    public override fun getItem(index: Int): T {
        // Reads currentList directly, so an index outside 0 until itemCount throws.
        return currentList[index]
    }

    /* Attaching and detaching views */

    public open fun attachRecyclerView(recyclerView: RecyclerView) {
        // The reference stays held until detachRecyclerView runs.
        this.recyclerView = recyclerView
        recyclerView.adapter = this
    }

    public open fun detachRecyclerView() {
        recyclerView?.adapter = null
        recyclerView = null
    }

    /* Media */

    var mediaSession: b_2? = null
    var mediaController: c_2? = null

    /* Other stuff */

    protected var recyclerView: RecyclerView? = null

    /** Row clicks: position, item and the row view. */
    var clickListener: ((Int, T, View) -> Unit)? = null

    fun getData(position: Int): T = getItem(position)

    fun requestLayout() {
        val view = recyclerView
        // The lambda uses the RecyclerView captured at call time, and post queues the request to
        // run after the current work.
        view?.post { view.requestLayout() }
    }

    open fun notifyVisibilityChanged(isVisible: Boolean) {
        // Every row gets a visible or not-visible payload, so holders can react without a full
        // rebind.
        notifyItemRangeChanged(0, itemCount, if (isVisible) PAY_LOAD_VISIBLE else PAY_LOAD_NOT_VISIBLE)
    }

    companion object {

        const val PAY_LOAD_VISIBLE = "com.example.app.components.base.BaseRecyclerViewAdapter.PAY_LOAD_VISIBLE"
        const val PAY_LOAD_NOT_VISIBLE =
            "com.example.app.components.base.BaseRecyclerViewAdapter.PAY_LOAD_NOT_VISIBLE"

        val PAY_LOAD_SELECTION = "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD"
    }
}
