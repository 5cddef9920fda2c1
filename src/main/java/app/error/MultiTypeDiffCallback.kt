/*
 * Lets DiffUtil compare a mixed list by finding the delegate registered for the old item's exact
 * runtime class and forwarding each check to it. Items of different classes are never the same
 * item. If no delegate is registered for the class, the items count as different and no payload is
 * returned.
 */
package app.error

import androidx.recyclerview.widget.DiffUtil

class MultiTypeDiffCallback<T : Any, VH : BaseViewHolder<*>>(
    val delegates: Map<Class<out T>, ItemViewDelegate<T, VH>>,
) :
    DiffUtil.ItemCallback<T>() {
    public override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        val delegate =
            delegates[oldItem.javaClass]
        return delegate?.areContentsTheSame(oldItem, newItem) ?: false
    }

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T,
    ): Boolean {
        if (oldItem::class != newItem::class) {
            return false
        }
        val delegate =
            delegates[oldItem.javaClass]
        return delegate?.areItemsTheSame(oldItem, newItem) ?: false
    }

    override fun getChangePayload(
        oldItem: T,
        newItem: T,
    ): Any? {
        val delegate =
            delegates[oldItem.javaClass]
        return delegate?.getChangePayload(oldItem, newItem)
    }
}
