/*
 * Gives each RecyclerView item only a left offset: the item at position 0 uses one dimension
 * resource and every later item uses another. A view with no adapter position keeps the offsets
 * left by the superclass call.
 */
package app.hilt.bottomsheet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensafen.tfc.R
import dimens.ViewDimens

class AvatarOverlapDecoration : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		super.getItemOffsets(outRect, view, parent, state)
		val itemPosition = parent.getChildAdapterPosition(view)
		if (itemPosition != RecyclerView.NO_POSITION && itemPosition > 0) {
			outRect.set(ViewDimens.getDimen(parent, R.dimen.app_avatar_overlapping_left_offset), 0, 0, 0)
		} else if (itemPosition == 0) {
			outRect.set(ViewDimens.getDimen(parent, R.dimen.app_avatar_overlapping_left_offset_pos_0), 0, 0, 0)
		}
	}
}
