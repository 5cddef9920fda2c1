package app.drop.ui

import android.view.View
import app.error.BaseViewHolder

/**
 * A drop list row whose tapped child view is reported to its adapter as i1, through
 * MultiTypeClickListener's default kind.
 */
abstract class DropEntryViewHolder<T>(view: View) : BaseViewHolder<T>(view)
