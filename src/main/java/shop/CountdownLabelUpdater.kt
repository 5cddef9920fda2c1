/*
 * Formats a remaining duration with NumberFormatter and shows it as the countdown label on the
 * holder's buy button, once per invocation.
 */
package shop

import com.rensafen.tfc.R
import app.format.NumberFormatter

class CountdownLabelUpdater(
  private val holder: ShopItemDetailsHeaderViewHolder
) : (Long) -> Unit {

  override fun invoke(remaining: Long) {
    val button = holder.binding.btnBuy
    val label = button.context.getString(
      R.string.text_placeholder_shop_item_countdown,
      NumberFormatter.formatDuration(remaining)
    )
    button.text = label
  }
}
