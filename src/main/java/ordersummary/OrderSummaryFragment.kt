/*
 * Inflates the order summary layout and wires the buy button through ViewClickDispatcher. From
 * then on the presenter drives it: showOrder fills the title and quantity texts, and
 * openPurchaseSuccessful starts the next screen and closes this one.
 */
package ordersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import airdrop.ViewClickDispatcher
import app.drop.Drop
import app.error.BaseMvpFragment
import com.rensafen.tfc.R
import purchasesuccessful.PurchaseSuccessfulNavigator

/**
 * Shows the drop and the quantity about to be bought; the buy button goes to the presenter.
 */
class OrderSummaryFragment : BaseMvpFragment<OrderSummaryView, OrderSummaryPresenterApi>(), OrderSummaryView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override lateinit var presenter: OrderSummaryPresenterApi

    lateinit var purchaseSuccessfulNavigator: PurchaseSuccessfulNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_order_summary, container, false)
        view.findViewById<Button>(R.id.button_buy).setOnClickListener(ViewClickDispatcher(11, this))
        return view
    }

    /**
     * requireView throws if this is called before onCreateView has returned a view or after that
     * view is destroyed.
     */
    override fun showOrder(drop: Drop, quantity: Int) {
        requireView().findViewById<TextView>(R.id.text_title).text = drop.title
        requireView().findViewById<TextView>(R.id.text_quantity).text = quantity.toString()
    }

    override fun openPurchaseSuccessful(dropId: Long, quantity: Int) {
        // When the fragment is detached, activity is null and nothing opens. Otherwise the host
        // activity finishes right after starting the next screen, so back does not return to the
        // order summary.
        activity?.let {
            purchaseSuccessfulNavigator.openPurchaseSuccessful(it, dropId, quantity)
            it.finish()
        }
    }
}
