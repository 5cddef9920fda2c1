/*
 * Holder base where subclasses must bind whole items, while payload binding does nothing unless
 * overridden.
 */
package app.error

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(t: T)
    open fun bindWithPayloads(t: T, payloads: List<Any>) = Unit

}
