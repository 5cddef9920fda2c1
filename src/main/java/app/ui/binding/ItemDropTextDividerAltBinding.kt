/*
 * A binding class with a root and two optional extras that default to 0 and null. inflate builds
 * the divider row detached and passes it to bind. bind casts the root to ViewGroup and leaves the
 * defaults in place, so needsUnlockedVideoDivider is set only by callers that use the constructor.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensafen.tfc.R

/**
 * Binding of the alternative drop list divider row; the web view screen holds its web view in the
 * same binding.
 */
class ItemDropTextDividerAltBinding(
    val root: ViewGroup,
    val id: Int = 0,
    val needsUnlockedVideoDivider: View? = null,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDropTextDividerAltBinding {
            val root = inflater.inflate(R.layout.item_list_drop_text_divider_2, parent, false)
            if (attachToParent) {
                // The non-null assertion throws if attaching is asked for with no parent.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemDropTextDividerAltBinding = ItemDropTextDividerAltBinding(rootView as ViewGroup)
    }
}
