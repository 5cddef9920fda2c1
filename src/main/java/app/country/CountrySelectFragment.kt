package app.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentCountrySelectBinding
import app.user3.Country
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/**
 * The country list of the KYC flow. A tapped country goes to the presenter; the chosen one is
 * handed back to the caller under the key CountrySelectContract reads.
 */
class CountrySelectFragment :
    BaseCountrySelectFragment<CountrySelectView, CountrySelectPresenter>(), CountrySelectView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override lateinit var presenter: CountrySelectPresenter

    lateinit var countrySelectUiItemMapper: CountryItemMapper

    private val adapter = CountrySelectAdapter()

    private var binding: FragmentCountrySelectBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCountrySelectBinding.inflate(inflater, container, false)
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
                val item = this@CountrySelectFragment.adapter.getItem(position)
                if (item is CountryListItem.CountryItem) {
                    presenter.selectCountry(item.country)
                }
            }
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

    override fun showCountryItems(country: Country, countries: ArrayList<CountryListItem>, searched: Boolean) {
        adapter.submitList(countries)
    }

    override fun showCharacterItems(character: Country, items: ArrayList<CountryListItem>) {
        adapter.submitList(items)
    }

    override fun showSelectedCountry(country: Country) {
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_RESULT_COUNTRY",
                country
            )
        )
        requireActivity().finish()
    }
}
