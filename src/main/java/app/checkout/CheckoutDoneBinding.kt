package app.checkout

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/** Binding of the checkout-done screen (fragment_shop_checkout_done). */
class CheckoutDoneBinding(
    val root: ElasticDragDismissFrameLayout,
    val buttonWearItNow: Button,
    val imageItem: ImageView,
    val imgLed: ImageView,
    val textContinueShopping: TextView,
    val viewGap: View
)
