/*
 * Shows a challenge's matches as a list that mixes match rows and date-divider rows.
 * getItemViewType picks a view type from each item's class, and onCreateViewHolder inflates the
 * matching holder, whose bind fills its views. DIFF_CALLBACK decides which rows are the same item
 * and, for changed rows, returns a payload string. The holders' bindWithPayloads checks that
 * string so only the affected text is rebound. The holders are inner classes so they can reach the
 * adapter's date formatter and image loader.
 */
package app.challenge.requirements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import app.binding.MatchBinding
import app.error.BaseRecyclerViewAdapter
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.DateDividerBinding

class ChallengeDetailsMatchesAdapter(
  private val extendedDateFormatter: DateFormatter,
  private val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<ChallengeDetailsItem, ChallengeDetailsMatchesAdapter.BaseViewHolder>(
    DIFF_CALLBACK
) {

  //region View Holders

  abstract class BaseViewHolder(view: ConstraintLayout) : app.error.BaseViewHolder<ChallengeDetailsItem>(
      view
  )

  /**
   * Sets both contestant logos through the image loader and both contestant names; items that are
   * not MatchUiItem leave the views untouched.
   */
  inner class MatchViewHolder(private val binding: MatchBinding) : BaseViewHolder(binding.root) {
    override fun bind(data: ChallengeDetailsItem) {
      if (data is ChallengeDetailsItem.MatchUiItem) {
        networkImageLoader.loadImage(binding.imageViewA, data.match.homeContestantLogo, null)
        networkImageLoader.loadImage(binding.imageViewB, data.match.awayContestantLogo, null)

        binding.textViewTeamA.text = data.match.homeContestantName
        binding.textViewTeamB.text = data.match.awayContestantName
      }
    }

    /**
     * On TEAM_NAME_CHANGED only the two name texts are reset, so logos are not loaded again; any
     * other payload is ignored.
     */
    override fun bindWithPayloads(data: ChallengeDetailsItem, payloads: List<Any>) {
      payloads.forEach {
        if (it == TEAM_NAME_CHANGED && data is ChallengeDetailsItem.MatchUiItem) {
          binding.textViewTeamA.text = data.match.homeContestantName
          binding.textViewTeamB.text = data.match.awayContestantName
        }
      }
    }
  }

  /**
   * Full binds and MATCH_DATE_CHANGED payloads both go through bindDates.
   */
  inner class DateDividerViewHolder(
    private val dateDividerBinding: DateDividerBinding
  ) : BaseViewHolder(dateDividerBinding.root) {

    override fun bind(data: ChallengeDetailsItem) {
      bindDates(data)
    }

    override fun bindWithPayloads(data: ChallengeDetailsItem, payloads: List<Any>) {
      payloads.forEach {
        if (it == MATCH_DATE_CHANGED) bindDates(data)
      }
    }

    private fun bindDates(data: ChallengeDetailsItem) {
      if (data is ChallengeDetailsItem.MatchDateDivider) {
        // One startTime is formatted with three patterns: weekday name into subtitle, hour:minute
        // into date, day/month/year into title.
        dateDividerBinding.subtitle.text = extendedDateFormatter.formatDate(data.startTime, "EEEE")
        dateDividerBinding.date.text = extendedDateFormatter.formatDate(data.startTime, "HH:mm")
        dateDividerBinding.title.text = extendedDateFormatter.formatDate(data.startTime, "dd/MM/yyyy")
      }
    }
  }

  //endregion

  //region Adapter Methods

  override fun getItemViewType(position: Int) =
    if (getItem(position) is ChallengeDetailsItem.MatchDateDivider)
      ViewType.MATCH_DATE_DIVIDER
    else
      ViewType.MATCH_ITEM

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // Every view type except MATCH_DATE_DIVIDER builds a match row, mirroring getItemViewType.
    return if (viewType == ViewType.MATCH_DATE_DIVIDER)
      DateDividerViewHolder(
          DateDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
    else
      MatchViewHolder(MatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  //endregion

  //region Inner Elements

  private object ViewType {
    const val MATCH_ITEM = 1
    const val MATCH_DATE_DIVIDER = 2
  }

  //endregion

  //region Companion Object

  companion object {
    /**
     * Payload markers returned by getChangePayload and matched by string equality in
     * bindWithPayloads.
     */
    const val TEAM_NAME_CHANGED =
      "com.rensafen.tfc.components.home.challenges.ChallengeDetailsMatchesAdapter.TEAM_NAME_CHANGED"

    const val MATCH_DATE_CHANGED =
      "com.rensafen.tfc.components.home.challenges.ChallengeDetailsMatchesAdapter.MATCH_DATE_CHANGED"

    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChallengeDetailsItem>() {

      override fun areContentsTheSame(
        oldItem: ChallengeDetailsItem,
        newItem: ChallengeDetailsItem
      ): Boolean {
        // Dividers compare by data-class equality on startTime, and matches by equality of the
        // wrapped Match; items of different types are never equal.
        return if (oldItem is ChallengeDetailsItem.MatchDateDivider
            && newItem is ChallengeDetailsItem.MatchDateDivider) {
          newItem == oldItem
        } else if (oldItem is ChallengeDetailsItem.MatchUiItem
            && newItem is ChallengeDetailsItem.MatchUiItem) {
          oldItem.match == newItem.match
        } else {
          false
        }
      }

      override fun areItemsTheSame(
        oldItem: ChallengeDetailsItem,
        newItem: ChallengeDetailsItem
      ): Boolean {
        return when {
          oldItem is ChallengeDetailsItem.MatchDateDivider
              && newItem is ChallengeDetailsItem.MatchDateDivider -> {
            // Dividers are the same item only when they are the same object, so a new instance
            // with an equal startTime counts as a different row.
            oldItem === newItem
          }
          oldItem is ChallengeDetailsItem.MatchUiItem
              && newItem is ChallengeDetailsItem.MatchUiItem -> {
            // Matches are identified by id, so an edited Match with the same id is a changed row
            // rather than a removal plus an insertion.
            oldItem.match.id == newItem.match.id
          }
          else -> oldItem == newItem
        }
      }

      override fun getChangePayload(oldItem: ChallengeDetailsItem, newItem: ChallengeDetailsItem): Any? {
        return when {
          // Example: same match id, home name changed and both logo values unchanged gives
          // TEAM_NAME_CHANGED; if either logo differs, null is returned and no payload is
          // attached.
          oldItem is ChallengeDetailsItem.MatchUiItem
              && newItem is ChallengeDetailsItem.MatchUiItem
              && (oldItem.match.awayContestantLogo == newItem.match.awayContestantLogo
                  && oldItem.match.homeContestantLogo == newItem.match.homeContestantLogo) -> {
            TEAM_NAME_CHANGED
          }
          oldItem is ChallengeDetailsItem.MatchDateDivider
              && newItem is ChallengeDetailsItem.MatchDateDivider -> {
            MATCH_DATE_CHANGED
          }
          else -> null
        }
      }
    }
  }

  //endregion
}
