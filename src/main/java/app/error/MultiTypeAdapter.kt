/*
 * Picks a delegate for each item by the item's exact class, and uses that delegate's view type to
 * create holders and forward holder lifecycle events. The same delegates map also builds the diff
 * callback passed to the base adapter.
 */
package app.error

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiTypeAdapter<T : Any, VH : BaseViewHolder<T>>(
    delegates: Map<Class<out T>, ItemViewDelegate<T, VH>>
) : BaseRecyclerViewAdapter<T, BaseViewHolder<T>>(
    MultiTypeDiffCallback(delegates)
) {
    /**
     * If two delegates report the same view type, toMap keeps the later one.
     */
    private val delegatesByViewType = delegates.map { it.value.getViewType() to it.value }.toMap()
    private val delegatesByClass = delegates

    private fun delegateForViewType(viewType: Int) =
        delegatesByViewType.getValue(viewType)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // javaClass must be a key exactly; a subclass of a registered class is not matched, and
        // getValue throws NoSuchElementException.
        val delegate = delegatesByClass.getValue(item.javaClass)
        return delegate.getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val delegate = delegateForViewType(viewType)
        return delegate.createViewHolder(this, parent as RecyclerView) as BaseViewHolder<T>
    }

    /**
     * Routes by the holder's itemViewType, which is the value getItemViewType returned when the
     * holder was created.
     */
    override fun onViewRecycled(holder: BaseViewHolder<T>) {
        with(holder as VH) {
            delegateForViewType(holder.itemViewType).onViewRecycled(holder)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<T>) {
        with(holder as VH) {
            delegateForViewType(holder.itemViewType).onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<T>) {
        with(holder as VH) {
            delegateForViewType(holder.itemViewType).onViewDetachedFromWindow(holder)
        }
    }
}
