/*
 * Binds one XP activity entry: the challenge name into the subtitle, the description into the
 * title, and the XP, formatted by formatActivityXp, into the label. Items other than
 * ActivityXpItem leave the card unchanged.
 */
package activity

import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import activity.XpItemBinding as MaterialCardBinding
import app.activity2.ActivityXp
import app.ui.setFormattedText
import util.formatActivityXp

class XpItemViewHolder(

        adapter: BaseRecyclerViewAdapter<*, *>,

        private val binding: MaterialCardBinding

) : ClickableViewHolder(adapter, binding.root) {

    override fun bind(item: ActivityItem) {
        item as ActivityItem
        when (item) {
            is ActivityItem.ActivityXpItem -> bindActivity(item.activityXp)
            else -> Unit
        }
    }

    private fun bindActivity(activity: ActivityXp) {
        binding.subtitle.text = activity.challengeName
        binding.title.text = activity.description
        binding.textLabel.setFormattedText(R.string.text_placeholder_xp, formatActivityXp(activity.xp))
    }
}
