/*
 * Binds the XP header row: the level string is split into a grade and a remainder, and the user's
 * XP is shown between the lower and upper level thresholds across three equal progress bars. Only
 * ActivityXpHeader items are bound; any other item leaves the views as they were. Each holder owns
 * one PlayerManager, which XpHeaderDelegate attaches, releases and resets as the row is attached,
 * detached and recycled.
 */
package activity

import android.view.View
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import databinding.XpHeaderBinding
import app.activity2.Level
import app.platform.PlayerManager
import app.ui.setFormattedText
import util.formatXp

class XpHeaderViewHolder(

        val binding: XpHeaderBinding,

        adapter: BaseRecyclerViewAdapter<*, *>

) : ClickableViewHolder(adapter, binding.root) {

    /**
     * Created once per holder from the row's context and reused for every item bound to it.
     */
    val player = PlayerManager(binding.root.context, null)

    override fun bind(item: ActivityItem) {
        val activityItem = item as ActivityItem
        when (activityItem) {
            is ActivityItem.ActivityXpHeader -> bind(activityItem.userLevel)
            else -> Unit
        }
    }

    private fun bind(level: Level) {
        bindTitle(level)
        bindProgress(level)
    }

    private fun bindTitle(level: Level) {
        // Needs at least one character: the first goes to textGrade and the rest, possibly empty,
        // to textLevel.
        binding.textGrade.text = level.level.substring(0, 1)
        binding.textLevel.text = level.level.substring(1)
    }

    private fun bindProgress(level: Level) = with(binding.cellXpProgress) {
        lowerLevel.text = level.lowerLevel
        lowerLevelXp.text = level.lowerLevelXp.toString()
        upperLevel.text = level.upperLevel
        upperLevelXp.text = level.upperLevelXp.toString()
        lowerLevelLabel.visibility = View.INVISIBLE
        upperLevelLabel.visibility = View.INVISIBLE
        binding.textXp.setFormattedText(R.string.text_placeholder_xp, formatXp(level.userXp))
        // Each bar covers a third of the span. For example, lowerLevelXp 100 and upperLevelXp 400
        // give thirds of 100, and userXp 250 gives userProgress 150. Integer division drops any
        // remainder.
        val maxProgress = (level.upperLevelXp - level.lowerLevelXp) / 3
        val userProgress = level.userXp - level.lowerLevelXp
        progressFirst.max = maxProgress
        progressSecond.max = maxProgress
        progressThird.max = maxProgress
        // At exactly maxProgress the first branch wins, so the second bar stays empty.
        if (userProgress in 0..maxProgress) {
            progressFirst.progress = userProgress
            progressSecond.progress = 0
            progressThird.progress = 0
        } else if (userProgress in maxProgress..(maxProgress * 2)) {
            // With thirds of 100, userProgress 150 fills the first bar and shows 50 in the second.
            progressFirst.progress = maxProgress
            progressSecond.progress = userProgress - maxProgress
            progressThird.progress = 0
        } else {
            // Beyond two thirds, userProgress 250 with thirds of 100 fills two bars and puts 50 in
            // the third.
            progressFirst.progress = maxProgress
            progressSecond.progress = maxProgress
            progressThird.progress = (userProgress - (maxProgress * 2))
        }
    }
}
