/*
 * Shows RequirementItem rows in a RecyclerView, with one layout per subtype. getItemViewType maps
 * each subtype to a number from 1 to 6, and onCreateViewHolder maps that number back to a binding
 * and a view holder, so the two tables must change together. Each holder's bind checks the item's
 * subtype and writes views only when it matches. DIFF_CALLBACK tells DiffUtil how to compare old
 * and new lists: first which rows are the same row, then whether that row's content changed.
 */
package app.challenge.requirements

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.ui.setFormattedText
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.ItemListChallengeDetailsBurnToJoinNoteBinding
import com.rensafen.tfc.databinding.ItemListChallengeDetailsRequirementBinding
import com.rensafen.tfc.databinding.ItemListChallengeDetailsRequirementLevelBinding
import com.rensafen.tfc.databinding.ItemListChallengeDetailsRequirementLevelSeparatorBinding
import com.rensafen.tfc.databinding.ItemListChallengeDetailsRequirementsDescriptionBinding
import com.rensafen.tfc.databinding.ItemListChallengeDetailsRequirementsSeparatorBinding

class RequirementsAdapter : BaseRecyclerViewAdapter<RequirementItem, RequirementsAdapter.BaseRequirementViewHolder>(DIFF_CALLBACK) {

	/**
	 * The when covers every subtype of the sealed class, so adding a RequirementItem subtype fails
	 * to compile here until it gets a number.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (getItem(position)) {
			is RequirementItem.Requirement -> 1
			is RequirementItem.RequirementSeparator -> 2
			is RequirementItem.BurnToJoinNote -> 3
			is RequirementItem.RequirementsDescription -> 4
			is RequirementItem.MinimumLevel -> 5
			is RequirementItem.MinimumLevelSeparator -> 6
		}
	}

	/**
	 * Type 3 (BurnToJoinNote) falls to the final else, and so would any unlisted number. A new
	 * type 7, for example, would get the burn-note layout unless a branch is added.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRequirementViewHolder {
		return if (viewType == 1) {
			// Requirement item
			val binding = ItemListChallengeDetailsRequirementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			RequirementViewHolder(binding)
		} else if (viewType == 2) {
			// Separator item
			val binding = ItemListChallengeDetailsRequirementsSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			SeparatorViewHolder(binding)
		} else if (viewType == 4) {
			// Description item
			val binding = ItemListChallengeDetailsRequirementsDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			DescriptionViewHolder(binding)
		} else if (viewType == 5) {
			// minimum level item
			val binding = ItemListChallengeDetailsRequirementLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			MinimumLevelViewHolder(binding)
		} else if (viewType == 6) {
			// minimum level separator item
			val binding = ItemListChallengeDetailsRequirementLevelSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			MinimumLevelSeparatorViewHolder(binding)
		} else {
			// Burn to join note item
			val binding = ItemListChallengeDetailsBurnToJoinNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			BurnNoteViewHolder(binding)
		}
	}

	//////////////////////////////////////////////////////
	// ViewHolders

	abstract class BaseRequirementViewHolder(root: View) : BaseViewHolder<RequirementItem>(root)

	// Requirements
	inner class RequirementViewHolder(val binding: ItemListChallengeDetailsRequirementBinding) : BaseRequirementViewHolder(binding.root) {
		override fun bind(item: RequirementItem) {
			// An item of any other subtype leaves the row's views as they were.
			if (item is RequirementItem.Requirement) {
				// Scarcity
				setFormattedText(binding.textItemCount, R.string.text_placeholder_scarcity_items, item.requirement.requirementCount.toString())
				// Scarcity may be null. In that case the badge is set to GONE, which also clears a
				// badge left on a recycled row.
				item.requirement.scarcity?.let { scarcity ->
					binding.textScarcity.text = scarcity.name
					// Color.parseColor throws IllegalArgumentException when scarcity.color is not
					// in a form it accepts, such as "#RRGGBB".
					binding.textScarcity.setBackgroundColor(Color.parseColor(scarcity.color))
					binding.textScarcity.visibility = View.VISIBLE
				} ?: run {
					binding.textScarcity.visibility = View.GONE
				}

				// Requirement name
				binding.textTitle.text = item.requirement.label

				// Requirements count
				if (item.requirement.requirementCount > 1) {
					// Progress shows only when more than one item is needed. With requirementCount
					// 3 and userOwnCount 1, the placeholder gets 1 and 3. With a count of 1, both
					// this text and the "you have" label are hidden.
					binding.textRequirementCount.text = binding.textRequirementCount.context.getString(
						R.string.text_challenge_details_requirements_count_placeholder, item.requirement.userOwnCount, item.requirement.requirementCount)
					binding.textRequirementCount.visibility = View.VISIBLE
					binding.textYouHave.visibility = View.VISIBLE
				} else {
					binding.textRequirementCount.visibility = View.GONE
					binding.textYouHave.visibility = View.GONE
				}

				// Requirements met/not met indicator
				if (item.requirement.userOwnCount >= item.requirement.requirementCount) {
					// The requirement counts as met once the owned count reaches the required
					// count. For example, 2 of 2 is met and 1 of 2 is not.
					binding.imageRequirementMet.setImageResource(R.drawable.ic_requirements_met)
				} else {
					binding.imageRequirementMet.setImageResource(R.drawable.ic_requirements_not_met)
				}
			}
		}
	}

	// Separators
	inner class SeparatorViewHolder(val binding: ItemListChallengeDetailsRequirementsSeparatorBinding) : BaseRequirementViewHolder(binding.root) {
		override fun bind(item: RequirementItem) {
			if (item is RequirementItem.RequirementSeparator) {
				// The flag chooses between the "or burn" label and the plain "or" label on the
				// same text view.
				if (item.isBurnSeparator) {
					binding.textOrBurn.setText(R.string.text_or_burn)
				} else {
					binding.textOrBurn.setText(R.string.text_or)
				}
			}
		}
	}

	// Description
	inner class DescriptionViewHolder(val binding: ItemListChallengeDetailsRequirementsDescriptionBinding) : BaseRequirementViewHolder(binding.root) {
		override fun bind(item: RequirementItem) {
			if (item is RequirementItem.RequirementsDescription) {
				// Both flags give the own-or-burn text, and burn alone gives the burn text. Every
				// other case, including both flags false, falls back to the own text.
				if (item.hasOwnItems && item.hasBurnItems) {
					binding.textDescription.setText(R.string.text_requirements_own_or_burn_desc)
				} else if (item.hasBurnItems) {
					binding.textDescription.setText(R.string.text_requirements_burn_desc)
				} else {
					binding.textDescription.setText(R.string.text_requirements_own_desc)
				}
			}
		}
	}

	// Burn to join note
	inner class BurnNoteViewHolder(binding: ItemListChallengeDetailsBurnToJoinNoteBinding) : BaseRequirementViewHolder(binding.root) {
		init {
			// The listener is attached once per holder rather than in bind, since the note has no
			// data. MultiTypeClickListener receives this holder, the adapter and 0.
			binding.root.setOnClickListener(MultiTypeClickListener(this@BurnNoteViewHolder, this@RequirementsAdapter, 0))
		}

		/**
		 * There is nothing to bind: the note layout is static, and its click handling is set up in
		 * init.
		 */
		override fun bind(item: RequirementItem) {
			// nop
		}
	}

	inner class MinimumLevelViewHolder(val binding: ItemListChallengeDetailsRequirementLevelBinding) : BaseRequirementViewHolder(binding.root) {
		override fun bind(item: RequirementItem) {
			if (item is RequirementItem.MinimumLevel) {
				// The level text is shown as given. The met or not-met icon depends only on
				// hasLevelRequirement, not on this text.
				binding.textMinimumLevelValue.text = item.levelRequirement
				if (item.hasLevelRequirement) {
					binding.imageRequirementMet.setImageResource(R.drawable.ic_requirements_met)
				} else {
					binding.imageRequirementMet.setImageResource(R.drawable.ic_requirements_not_met)
				}
			}
		}
	}

	inner class MinimumLevelSeparatorViewHolder(binding: ItemListChallengeDetailsRequirementLevelSeparatorBinding) : BaseRequirementViewHolder(binding.root) {
		/**
		 * The level separator layout is static, so bind writes nothing.
		 */
		override fun bind(item: RequirementItem) {
			// nop
		}
	}

	//////////////////////////////////////////////////////
	// Support

	companion object {
		val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RequirementItem>() {
			override fun areContentsTheSame(oldItem: RequirementItem, newItem: RequirementItem): Boolean =
				when {
					// Compares through the data class's generated equals, which delegates to the
					// wrapped ItemBurnRequirement's equals.
					oldItem is RequirementItem.Requirement && newItem is RequirementItem.Requirement -> newItem == oldItem
					// This is the same test areItemsTheSame uses, so a separator that matches an
					// old one never needs a rebind.
					oldItem is RequirementItem.RequirementSeparator && newItem is RequirementItem.RequirementSeparator -> oldItem.isBurnSeparator == newItem.isBurnSeparator
					oldItem is RequirementItem.RequirementsDescription && newItem is RequirementItem.RequirementsDescription -> {
						oldItem.hasOwnItems == newItem.hasOwnItems && oldItem.hasBurnItems == newItem.hasBurnItems
					}
					// Single-object rows have no data, so a matched pair never needs a rebind.
					oldItem is RequirementItem.BurnToJoinNote && newItem is RequirementItem.BurnToJoinNote -> true
					oldItem is RequirementItem.MinimumLevel && newItem is RequirementItem.MinimumLevel -> {
						oldItem.levelRequirement == newItem.levelRequirement && oldItem.hasLevelRequirement == newItem.hasLevelRequirement
					}
					oldItem is RequirementItem.MinimumLevelSeparator && newItem is RequirementItem.MinimumLevelSeparator -> true
					else -> false
				}

			// Rows with the same subtype match as follows: requirements by id, separators by flag,
			// and the description, note, minimum-level and level-separator rows always. The else
			// branch is reached only when the subtypes differ, and there equals is false.
			override fun areItemsTheSame(oldItem: RequirementItem, newItem: RequirementItem): Boolean =
				when {
					oldItem is RequirementItem.Requirement && newItem is RequirementItem.Requirement -> {
						oldItem.requirement.id == newItem.requirement.id
					}
					oldItem is RequirementItem.RequirementSeparator && newItem is RequirementItem.RequirementSeparator -> {
						// A separator whose flag flips is treated as a removal plus an insertion
						// rather than an in-place change.
						oldItem.isBurnSeparator == newItem.isBurnSeparator
					}
					// Any two descriptions match, so a change in their flags becomes an update of
					// the same row, decided by areContentsTheSame.
					oldItem is RequirementItem.RequirementsDescription && newItem is RequirementItem.RequirementsDescription -> true
					oldItem is RequirementItem.BurnToJoinNote && newItem is RequirementItem.BurnToJoinNote -> true
					// Any two minimum-level rows match, so a new level string or flag rebinds the
					// existing row instead of replacing it.
					oldItem is RequirementItem.MinimumLevel && newItem is RequirementItem.MinimumLevel -> true
					oldItem is RequirementItem.MinimumLevelSeparator && newItem is RequirementItem.MinimumLevelSeparator -> true
					else -> oldItem == newItem
				}
		}
	}
}
