package activity

import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import app.ui.binding.MaterialCardBinding
import app.activity2.ActivityXp
import ui.setFormattedText
import util.formatActivityXp

internal class XpItemViewHolder(

        adapter: BaseRecyclerViewAdapter<ActivityItem, out ClickableViewHolder>,

        private val binding: MaterialCardBinding

) : ClickableViewHolder(adapter, binding.root) {

    /**
     * Rows other than ActivityXpItem fall through the when and leave the card unchanged.
     */
    override fun bind(item: Any?) {
        item as ActivityItem
        when (item) {
            is ActivityItem.ActivityXpItem -> bindActivity(item.activityXp)
        }
    }

    private fun bindActivity(activity: ActivityXp) {
        binding.subtitle.text = activity.challengeName
        binding.title.text = activity.description
        // The XP label uses the same placeholder string as the header but formats with
        // formatActivityXp.
        binding.textLabel.setFormattedText(R.string.text_placeholder_xp, formatActivityXp(activity.xp))
    }
}
