package app.error

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

/**
 * Creates and manages holders for one model class and one view type. It also acts as the diff item
 * callback base for that class.
 */
abstract class ItemViewDelegate<T, VH>(
    @JvmField val modelClass: Class<out T>
) : DiffUtil.ItemCallback<T>() where VH : BaseViewHolder<*> {

    abstract fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*>

    /**
     * Must be unique across the delegates of one adapter, as MultiTypeAdapter keys by it.
     */
    abstract fun getViewType(): Int

    /**
     * Called when a view holder of this delegate's view type has been recycled.
     *
     * The default implementation does nothing.
     *
     * @param viewHolder The ViewHolder containing the view that was recycled
     */
    open fun onViewRecycled(viewHolder: VH?) {}

    /**
     * Called when a view of this delegate's view type has been attached to a window.
     *
     * The default implementation does nothing.
     *
     * @param viewHolder Holder of the view being attached
     */
    open fun onViewAttachedToWindow(viewHolder: VH) {}

    /**
     * Called when a view of this delegate's view type has been detached from its window.
     *
     * The default implementation does nothing.
     *
     * @param viewHolder Holder of the view being detached
     */
    open fun onViewDetachedFromWindow(viewHolder: VH) {}
}
