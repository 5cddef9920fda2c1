/*
 * Gives rows a payload hook that receives the adapter's payloads as a new mutable list.
 */
package app.error

import android.view.View

/**
 * A list row whose partial updates arrive through bindPayloads with the adapter's payload list.
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View) : BaseViewHolder<T>(itemView) {

    /**
     * toMutableList copies, so a subclass can edit its list without touching the adapter's.
     */
    override fun bindWithPayloads(t: T, payloads: List<Any>) = bindPayloads(t, payloads.toMutableList())

    open fun bindPayloads(item: T, payloads: MutableList<Any>) = Unit
}
