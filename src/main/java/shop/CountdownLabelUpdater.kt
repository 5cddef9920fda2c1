package shop

import com.rensafen.tfc.R
import timing.TimeFormatter

/**
 * Called with the remaining time and shows it on the checkout button as a countdown.
 */
class CountdownLabelUpdater(
  private val holder: ShopItemDetailsHeaderViewHolder
) : (Long) -> Unit {

  override fun invoke(remaining: Long) {
    val button = holder.binding.button
    // The formatted duration fills the placeholder in the countdown string.
    val label = button.context.getString(
      R.string.text_placeholder_shop_item_countdown,
      TimeFormatter.formatDuration(remaining)
    )
    button.text = label
  }
}
