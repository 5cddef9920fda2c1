/*
 * Shows formations in a RecyclerView row by row: each holder sets the name, picks an icon drawable
 * by name and colors the text by selection state. Rows are matched by id and refreshed when equals
 * differs. A tap passes the adapter and holder position to the adapter's mediaSession listener,
 * and selection changes can be redrawn through a string payload without touching the name.
 */
package melvalio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import app.challenge2.UserChallengeFormation
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import com.rensafen.tfc.R
import itembinding.FormationItemBinding
import androidx.viewbinding.ViewBindings

internal class FormationAdapter : BaseRecyclerViewAdapter<UserChallengeFormation,
        FormationAdapter.FormationViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Same id marks the same row; if equals then differs, the row is rebound as a change
         * rather than removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserChallengeFormation>() {
            override fun areItemsTheSame(oldItem: UserChallengeFormation, newItem: UserChallengeFormation) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UserChallengeFormation, newItem: UserChallengeFormation) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_formation, parent, false)
        // missingId is advanced before each lookup so the exception names the first required child
        // that is absent.
        var missingId = R.id.img
        val image = ViewBindings.findChildViewById(view, R.id.img) as ImageView?
        if (image != null) {
            missingId = R.id.text_value
            val textValue = ViewBindings.findChildViewById(view, R.id.text_value) as TextView?
            if (textValue != null) {
                val root = view as ConstraintLayout
                return FormationViewHolder(FormationItemBinding(5, textValue, root, image))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class FormationViewHolder(val binding: FormationItemBinding) : BaseViewHolder<UserChallengeFormation>(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reflects the row's current
                // position; with no listener set the tap does nothing.
                mediaSession?.h1(this@FormationAdapter, this, bindingAdapterPosition)
            }
        }

        /**
         * Icon and text color both come from the adapter's selection at this position, matching
         * what the selection payload path draws.
         */
        override fun bind(item: UserChallengeFormation) {
            val element = item as UserChallengeFormation
            binding.textValue.text = element.name
            element.name?.let {
                loadIcon(it, isSelected(bindingAdapterPosition))
            }
            applySelection(isSelected(bindingAdapterPosition))
        }

        /**
         * Only the selection payload string triggers work; it reloads the icon and colors, leaves
         * the name text as it is, and ignores any other payload.
         */
        override fun bindWithPayloads(item: UserChallengeFormation, payloads: List<Any>) {
            val element = item as UserChallengeFormation
            for (i in payloads) {
                if (i is String) {
                    if (i == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD") {
                        element.name?.let {
                            loadIcon(it, isSelected(bindingAdapterPosition))
                        }
                        applySelection(isSelected(bindingAdapterPosition))
                    }
                }
            }
        }

        // The icon drawable is looked up by name: ic_<formation> or ic_<formation>_selected.
        fun loadIcon(fileName: String, isSelected: Boolean) {
            val context = binding.root.context
            // Hyphens are not allowed in resource names, so for example a selected name 4-4-2
            // looks up ic_4_4_2_selected.
            val resName = if (isSelected) "ic_${fileName.replace("-", "_")}_selected"
            else "ic_${fileName.replace("-", "_")}"
            val resId = context.resources
                .getIdentifier(resName, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, so the image is cleared
            // instead of keeping a recycled holder's old icon.
            if (resId > 0) {
                binding.image.setImageResource(resId)
            } else {
                binding.image.setImageDrawable(null)
            }
        }

        /**
         * Sets the root's selected flag and switches the text between the ggs_0 and ggs_100
         * colors.
         */
        fun applySelection(isSelected: Boolean) {
            if (isSelected) {
                binding.root.isSelected = true
                binding.textValue.setTextColor(binding.textValue.context.getColor(R.color.ggs_0))
            } else {
                binding.root.isSelected = false
                binding.textValue.setTextColor(binding.textValue.context.getColor(R.color.ggs_100))
            }
        }

    }
}
