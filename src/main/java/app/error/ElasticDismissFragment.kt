/*
 * Keeps an activity dismiss callback registered on an elastic drag layout only while the fragment
 * is resumed. onViewCreated sizes a subclass-chosen view, creates the callback from the host
 * activity and then runs the base MVP setup. onResume adds the callback to the layout's list, and
 * onPause removes it.
 */
package app.error

import android.os.Bundle
import android.view.View
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

abstract class ElasticDismissFragment<V : MvpView<V, P>, P : PresenterContract<P, V>> :
    BaseMvpFragment<V, P>() {
    var dismissListener: ElasticDragDismissFrameLayout.ActivityDismissCallback? = null

    /**
     * The view whose height is set to the large app margin when the fragment's view is created.
     */
    abstract fun getResizeTargetView(): View?

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Changes the existing layout params in place before the base setup runs; a null target
        // means no resize.
        getResizeTargetView()?.let { resizeTargetView ->
            val layoutParams = resizeTargetView.layoutParams
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.app_margin_large)
        }

        // If the fragment has no activity here, dismissListener stays null and the add and remove
        // calls do nothing.
        this.activity?.let { context ->
            this.dismissListener = ElasticDragDismissFrameLayout.ActivityDismissCallback(context)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns the drag dismiss layout that the dismiss listener is registered with.
     */
    abstract fun getDismissLayout(): ElasticDragDismissFrameLayout

    open fun addDismissListener() {
        dismissListener?.let { dismissListener ->
            val layout = getDismissLayout()
            // The callbacks list is created on first use.
            if (layout.callbacks == null) {
                layout.callbacks = ArrayList()
            }
            layout.callbacks?.add(dismissListener)
        }
    }

    open fun removeDismissListener() {
        dismissListener?.let { dismissListener ->
            val layout = getDismissLayout()
            val callbacks = layout.callbacks
            if (callbacks != null && callbacks.size > 0) {
                layout.callbacks?.remove(dismissListener)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added after the presenter's onViewReady and paired with the removal in onPause, so
        // repeated resumes do not stack duplicate entries.
        addDismissListener()
    }

    override fun onPause() {
        super.onPause()
        removeDismissListener()
    }
}
