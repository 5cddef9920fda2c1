/*
 * Shows country rows and alphabet letter headings in a RecyclerView, and uses DiffUtil to find
 * which rows changed between submitted lists. The diff callback matches country rows by name and
 * headings by character. It reports a selection flip as a payload, so only the check mark is
 * redrawn instead of the whole row. getItemViewType and onCreateViewHolder share the numbers 1 and
 * 2 to pick the row layout. Each holder ignores items of the other kind when binding.
 */
package app.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.playerprofile.AdapterClickListener
import com.rensafen.tfc.databinding.ItemListKycCharacterBinding
import com.rensafen.tfc.databinding.ItemListKycCountryBinding

class CountrySelectAdapter :
    BaseRecyclerViewAdapter<CountryListItem, BaseViewHolder<CountryListItem>>(diffCallback) {

    companion object {

        /**
         * Payload token that bindWithPayloads compares by equality; it must stay the same value
         * that getChangePayload returns.
         */
        const val COUNTRY_SELECTION_CHANGE_PAYLOAD =
            "com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectAdapter.COUNTRY_SELECTION_CHANGE_PAYLOAD"

        const val DEFAULT_POSITION = 0

        val diffCallback = object : DiffUtil.ItemCallback<CountryListItem>() {
            override fun areContentsTheSame(
                oldItem: CountryListItem,
                newItem: CountryListItem
            ): Boolean = when {
                oldItem is CountryListItem.CountryItem &&
                        newItem is CountryListItem.CountryItem -> {
                    // Two country rows have the same content when both name and selection match;
                    // other Country fields are not compared, so a change to them alone causes no
                    // rebind.
                    oldItem.country.name == newItem.country.name &&
                            oldItem.isSelected == newItem.isSelected
                }

                // Headings carry only their character, so identity and content are the same check
                // here and in areItemsTheSame.
                oldItem is CountryListItem.AlphabetCharacter &&
                        newItem is CountryListItem.AlphabetCharacter -> {
                    oldItem.character == newItem.character
                }

                else -> oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: CountryListItem,
                newItem: CountryListItem
            ): Boolean = when {
                // A country row's identity is its name, so a row whose selection flips counts as
                // the same item and is updated in place rather than removed and reinserted.
                oldItem is CountryListItem.CountryItem &&
                        newItem is CountryListItem.CountryItem -> {
                    oldItem.country.name == newItem.country.name
                }

                // Mixed pairs, a country row against a heading, fall to the reference check below,
                // which fails for distinct objects, so DiffUtil treats them as a removal plus an
                // insertion.
                oldItem is CountryListItem.AlphabetCharacter &&
                        newItem is CountryListItem.AlphabetCharacter -> {
                    oldItem.character == newItem.character
                }

                else -> oldItem === newItem
            }

            // Only a change of the selection state is delivered as a partial update.
            override fun getChangePayload(
                oldItem: CountryListItem,
                newItem: CountryListItem
            ): Any? = if (oldItem is CountryListItem.CountryItem && newItem is CountryListItem.CountryItem &&
                oldItem.isSelected != newItem.isSelected
            ) {
                COUNTRY_SELECTION_CHANGE_PAYLOAD
            } else {
                // Any other change gives no payload, so RecyclerView handles it as a full change
                // of that row.
                null
            }
        }
    }

    /**
     * These view type numbers must match the ones onCreateViewHolder branches on.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CountryListItem.CountryItem -> 1
        is CountryListItem.AlphabetCharacter -> 2
    }

    /**
     * viewType 1 inflates a country row; any other value, including 2, inflates a heading row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CountryListItem> = when (viewType) {
        1 -> {
            val binding = ItemListKycCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CountryViewHolder(binding)
        }
        else -> {
            val binding = ItemListKycCharacterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CharacterViewHolder(binding)
        }
    }

    inner class CountryViewHolder(
        val binding: ItemListKycCountryBinding
    ) : BaseViewHolder<CountryListItem>(binding.root) {

        init {
            // The listener is attached once in init rather than in bind, so rebinding a recycled
            // holder does not set it again.
            binding.root.setOnClickListener(AdapterClickListener(this, this@CountrySelectAdapter, 1))
        }

        override fun bind(item: CountryListItem) {
            if (item is CountryListItem.CountryItem) {
                // Only the text before the first comma is shown: a name "Korea, Republic of"
                // displays as "Korea", and a null name leaves the field empty.
                binding.textCountry.text = item.country.name?.split(",")?.first()
                updateCheckState(item)
            }
        }

        override fun bindWithPayloads(item: CountryListItem, payloads: List<Any>) {
            // The base call runs first, and then each matching payload only toggles the check
            // mark; a repeated payload just sets the same visibility again.
            super.bindWithPayloads(item, payloads)
            payloads.forEach {
                if (it == COUNTRY_SELECTION_CHANGE_PAYLOAD) {
                    updateCheckState(item)
                }
            }
        }

        fun updateCheckState(item: CountryListItem) {
            if (item is CountryListItem.CountryItem) {
                // GONE rather than INVISIBLE frees the icon's space when the country is not
                // selected.
                binding.imageCheck.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Heading row that shows one alphabet character; unlike the country row, no click listener is
     * set on it here.
     */
    inner class CharacterViewHolder(
        val binding: ItemListKycCharacterBinding
    ) : BaseViewHolder<CountryListItem>(binding.root) {

        override fun bind(item: CountryListItem) {
            if (item is CountryListItem.AlphabetCharacter) {
                binding.textCharacter.text = item.character
            }
        }
    }
}
