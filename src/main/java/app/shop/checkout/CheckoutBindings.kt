package app.shop.checkout

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** Binding of the checkout sheet (fragment_shop_checkout_confirm). */
class CheckoutConfirmBinding(
    val button: Button,
    val superpowerItem: CheckoutItemBinding,
    val progressBar: ProgressBar,
    val textTitle: TextView,
    val root: ConstraintLayout
)

/** Binding of the item card inside the checkout sheet. */
class CheckoutItemBinding(
    val image: ImageView,
    val logoListener: ImageView,
    val brandName: TextView,
    val name: TextView,
    val price: TextView,
    val series: TextView,
    val root: MaterialCardView
)
