/*
 * Calls the base h1, then repeats the call on the owner adapter's mediaSession, if present,
 * passing the owner's typeDispatcher as the adapter.
 */
package shop

import android.support.v4.media.b_2
import androidx.recyclerview.widget.RecyclerView

class ForwardingBindListener(
  private val owner: HeaderItemViewHolder
) : b_2() {

  override fun h1(
    adapter: RecyclerView.Adapter<*>,
    viewHolder: RecyclerView.ViewHolder,
    dx: Int
  ) {
    super.h1(adapter, viewHolder, dx)
    owner.adapter.mediaSession?.h1(owner.typeDispatcher, viewHolder, dx)
  }
}
