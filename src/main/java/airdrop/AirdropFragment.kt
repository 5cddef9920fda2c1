/*
 * Implements AirdropView. The open button hands the click to the presenter, which answers by
 * calling showItemCount, openAirdropItems or close. The fragment holds view references only
 * between onCreateView and onDestroyView, so the null-safe calls drop any presenter callback that
 * arrives while there is no view.
 */
package airdrop

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import airdrop.item.AirdropItemNavigator
import app.model.item.ShopNftSeries
import com.rensafen.tfc.R
import java.util.ArrayList
import javax.inject.Inject

/**
 * Host screen of the airdrop inbox: tells the user how many items were sent to them and opens
 * them one by one in the airdrop item screen.
 */
class AirdropFragment : InjectableFragment<AirdropView, AirdropPresenter>(), AirdropView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    override lateinit var presenter: AirdropPresenter

    @Inject
    lateinit var airdropItemNavigator: AirdropItemNavigator

    private var countView: TextView? = null
    private var openButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_airdrop, container, false)
        countView = view.findViewById(R.id.text_count)
        openButton = view.findViewById(R.id.button_open)
        // The presenter decides whether the click opens the items or closes the screen.
        openButton?.setOnClickListener { presenter.presentItems() }
        view.findViewById<View>(R.id.image_close).setOnClickListener { close() }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding destroyed views; later count updates do nothing.
        countView = null
        openButton = null
    }

    override fun showItemCount(count: Int) {
        // count picks the plural form and also fills the placeholder, so 3 gives the plural text
        // with 3 in it.
        countView?.text = resources.getQuantityString(R.plurals.text_airdrop_items_count, count, count)
        // With no items the button is disabled.
        openButton?.isEnabled = count > 0
    }

    override fun openAirdropItems(items: List<ShopNftSeries>) {
        // The copy into an ArrayList of Parcelable requires ShopNftSeries to be Parcelable;
        // activity is passed as is, even when null.
        airdropItemNavigator.launch(activity, ArrayList<Parcelable>(items))
    }

    override fun close() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }
}
