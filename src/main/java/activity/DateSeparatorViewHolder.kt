/*
 * Labels a date separator row: it parses the item's date with the injected formatter and shows
 * today, yesterday or two days ago, or else the date formatted as day/month/year.
 */
package activity

import android.text.format.DateUtils
import app.error.BaseRecyclerViewAdapter
import app.platform.DateFormatter
import app.ui.binding.DateSeparatorBinding
import com.rensafen.tfc.R

class DateSeparatorViewHolder(
    val binding: DateSeparatorBinding,
    adapter: BaseRecyclerViewAdapter<*, *>,
    private val dateFormatter: DateFormatter
) : ClickableViewHolder(adapter, binding.root) {

    /**
     * Items of other types leave the label unchanged.
     */
    override fun bind(item: ActivityItem) {

        if (item is ActivityItem.ActivityDateSeparator) {
            val time = dateFormatter.parse(item.date)

            when {
                // A null parse result skips every relative case and falls through to formatDate.
                time != null && DateUtils.isToday(time.time) -> {
                    // Today
                    binding.label.setText(R.string.text_today)
                }
                // Adding one day tests for yesterday; for example, a date two days back needs the
                // two-day shift below to land on today.
                time != null && DateUtils.isToday(time.time + DateUtils.DAY_IN_MILLIS) -> {
                    // Yesterday
                    binding.label.setText(R.string.text_yesterday)
                }
                time != null && DateUtils.isToday(time.time + DateUtils.DAY_IN_MILLIS * 2) -> {
                    // 2 days ago
                    binding.label.setText(R.string.text_2_days_ago)
                }
                else -> binding.label.text = dateFormatter.formatDate(item.date, "dd/MM/yyyy")
            }
        }

    }

}
