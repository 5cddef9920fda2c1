/*
 * Shows the KYC country list and returns the tapped country to the calling activity. The presenter
 * delivers the full list and the current country through showCountryItems. The fragment keeps both
 * and re-filters them on every search edit through mapCountries, which starts a
 * CountryItemsMappingJob; the resulting rows arrive through the mapper's dispatcher flow and are
 * submitted to the adapter. Taps on country rows go to the presenter, which calls
 * showSelectedCountry to set the result and finish. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user3.Country
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The country list of the KYC flow, searched by name as the user types. A tapped country goes to
 * the presenter; the chosen one is handed back to the caller under the key CountrySelectContract
 * reads.
 */
class CountrySelectFragment :
    BaseCountrySelectFragment<CountrySelectView, CountrySelectPresenter>(), CountrySelectView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override lateinit var presenter: CountrySelectPresenter

    /**
     * Must be set before onFinish runs, because onFinish collects its dispatcher. Reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var countrySelectUiItemMapper: CountryItemMapper

    private val adapter = CountrySelectAdapter()

    @JvmField
    var binding: CountryFieldBinding? = null

    private var country: Country? = null

    /**
     * The last full list from the presenter. Each search filters this list, so a new query never
     * needs a new load.
     */
    private var countries: List<Country> = emptyList()

    private var mappingJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CountryFieldBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onFinish() {
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter.attachRecyclerView(recyclerView)
        adapter.mediaSession = object : b_2() {
            override fun i1(
                adapter: RecyclerView.Adapter<*>,
                viewHolder: RecyclerView.ViewHolder,
                view: View,
                position: Int
            ) {
                // Only CountryItem rows are passed on; taps on AlphabetCharacter header rows do
                // nothing.
                val item = this@CountrySelectFragment.adapter.getItem(position)
                if (item is CountryListItem.CountryItem) {
                    presenter.selectCountry(item.country)
                }
            }
        }
        val search = binding!!.editSearch
        search.onFocusChangeListener = HintVisibilityListener(this)
        // The text is trimmed, so a query of only spaces lists everything, just as an empty field
        // does.
        search.doAfterTextChanged { mapCountries(it.toString().trim()) }
        // The collection runs in the view's lifecycle scope, so it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            countrySelectUiItemMapper.dispatcher.collect { adapter.submitList(it) }
        }
    }

    /**
     * Lists the countries whose name holds the query (all of them under their letters when the
     * query is empty); a newer query cancels the mapping of an older one.
     */
    private fun mapCountries(query: String) {
        // Case-insensitive substring match: the query "an" keeps Canada and Japan but drops Peru.
        val found = if (query.isEmpty()) countries else countries.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
        mappingJob?.cancel()
        mappingJob = viewLifecycleOwner.lifecycleScope.launch {
            // The searched flag passed on is true only for a non-empty query, so the empty query
            // maps the full list as unsearched.
            CountryItemsMappingJob(this@CountrySelectFragment, country, found, query.isNotEmpty()).run()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.detachRecyclerView()
        binding = null
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View = binding!!.viewGap

    override fun getContentView(): View = binding!!.progressBar

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE
    }

    override fun showCountryItems(country: Country, countries: ArrayList<Country>, searched: Boolean) {
        this.country = country
        this.countries = countries
        // Re-applies the search text already typed, so a query entered before the list arrived
        // still filters it. The searched argument plays no part.
        mapCountries(binding!!.editSearch.text.toString().trim())
    }

    override fun showCharacterItems(character: Country, items: ArrayList<CountryListItem>) {
        // The items are shown as given, bypassing both the search filter and the mapping job.
        adapter.submitList(items)
    }

    override fun showSelectedCountry(country: Country) {
        // The key string must match the reader's exactly. Renaming the activity's package does not
        // change it.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_RESULT_COUNTRY",
                country
            )
        )
        // Finishing right after setResult delivers the chosen country to the caller.
        requireActivity().finish()
    }
}
