package ralnetec

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_special_unlock_nft: the root, the key image and the title. */
class UnlockNftBinding(val source: ConstraintLayout, val useCase: ImageView, val target: TextView) {
    /** The key image, under the name the sheet reads it by. */
    val subkey1: ImageView get() = useCase
}
