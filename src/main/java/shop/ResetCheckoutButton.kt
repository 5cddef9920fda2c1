/*
 * Returns the buy button to a clickable checkout state, first cancelling and dropping any running
 * loader timer.
 */
package shop

import views.setTextRes
import com.rensafen.tfc.R

class ResetCheckoutButton(
  private val holder: ShopItemDetailsHeaderViewHolder
) : () -> Unit {

  override fun invoke() {
    holder.mediaLoader?.cancelTimer()
    holder.mediaLoader = null
    holder.binding.btnBuy.apply {
      alpha = 1.0f
      isClickable = true
      setTextRes(R.string.text_checkout)
    }
  }
}
