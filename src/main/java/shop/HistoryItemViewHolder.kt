/*
 * Binds one NFT history row: a relative creation time in firstView and an action sentence in
 * secondView. Both are cleared first, so a recycled row never shows a previous item's text.
 */
package shop

import android.text.format.DateUtils
import android.widget.TextView
import app.error.BaseRecyclerViewAdapter
import app.ui.setFormattedText
import com.rensafen.tfc.R
import app.format.NumberFormatter
import solver.ItemShopBinding

class HistoryItemViewHolder(
  private val binding: ItemShopBinding,
  private val dateFormatter: app.platform.DateFormatter,
  adapter: BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.root) {

  override fun bind(item: ShopListItem) {
    if (item is ShopListItem.ShopNftHistory) {
      binding.apply {
        val history = item.nftHistory
        (firstView as TextView).text = null
        // A missing or unparsable date leaves firstView blank; a parsed one is shown relative to
        // now, such as "1 hour ago".
        history.createdDate?.let { dateStr ->
          dateFormatter.parse(dateStr)?.let { date ->
            val relative = DateUtils.getRelativeTimeSpanString(date.time)
            (firstView as TextView).text = relative
          }
        }
        // Only the BUY branch without a positive FUSD price uses this formatted price.
        val priceStr = NumberFormatter.formatPrice(history.price)
        (secondView as TextView).text = null
        // An unknown action leaves secondView empty.
        when (history.action) {
          "MANUAL_TRANSFER" -> {
            // Without a new user, a manual transfer shows nothing.
            history.newUser?.let { user ->
              setFormattedText(binding.secondView as TextView,
                R.string.text_placeholder_nft_airdrop, user
              )
            }
          }
          "BUY" -> {
            // A BUY with no previous owner leaves the sentence empty.
            if (history.oldUser != null) {
              (binding.secondView as TextView).text = if (history.priceInFusd != null && history.priceInFusd.toDouble() > 0) {
                // A positive FUSD price selects the full template that names the seller; for
                // example, a priceInFusd of 0 or null falls through to the shorter template with
                // priceStr.
                binding.secondView.context.getString(
                  R.string.text_placeholder_ntf_history_full,
                  history.newUser,
                  NumberFormatter.formatSerialNumber(history.nftSerialNumber),
                  history.priceInFusd.toString(),
                  history.oldUser
                )
              } else {
                binding.secondView.context.getString(
                  R.string.text_placeholder_ntf_history,
                  history.newUser,
                  NumberFormatter.formatSerialNumber(history.nftSerialNumber),
                  priceStr
                )
              }
            }
          }
          "MINT" -> {
            // MINT names the creator only when the item carries one.
            if (item.creator != null) {
              setFormattedText(binding.secondView as TextView,
                R.string.text_placeholder_created_by, item.creator
              )
            }
          }
        }
      }
    }
  }
}
