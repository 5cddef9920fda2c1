/*
 * Shows the logos of a challenge's competitions in a RecyclerView, one image per
 * ChallengeCompetition. Each row's view is the inflated ImageView itself, wrapped in a
 * PlainItemBinding, and bind hands the competition's logoUrl to the injected ImageLoader.
 * LogoDiffCallback treats rows with the same id as one item and rebinds a row only when the
 * competition data is not equal.
 */
package app.challenge.requirements

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader
import app.prize.ChallengeCompetition
import app.ui.binding.PlainItemBinding
import com.rensafen.tfc.R

class CompetitionLogoAdapter(
    val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<ChallengeCompetition, CompetitionLogoAdapter.LogoViewHolder>(logoDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoViewHolder {
        // The logo row's root view is the image itself
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_challenge_details_competition_logo, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast requires the layout's root to be an ImageView; any other root throws a
        // ClassCastException.
        val imageView = view as ImageView
        return LogoViewHolder(PlainItemBinding(imageView, 4, imageView))
    }

    inner class LogoViewHolder(
        val binding: PlainItemBinding
    ): BaseViewHolder<ChallengeCompetition>(binding.root) {

        override fun bind(item: ChallengeCompetition) {
            networkImageLoader.loadImage(binding.imageView, item.logoUrl, null)
        }
    }

    companion object {
        private class LogoDiffCallback : DiffUtil.ItemCallback<ChallengeCompetition>() {
            override fun areContentsTheSame(oldItem: ChallengeCompetition, newItem: ChallengeCompetition): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ChallengeCompetition, newItem: ChallengeCompetition): Boolean {
                return oldItem.id == newItem.id
            }
        }

        private val logoDiffCallback = LogoDiffCallback()
    }
}
