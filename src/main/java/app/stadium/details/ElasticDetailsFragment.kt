/*
 * Ties a details fragment to a drag-to-dismiss root. In onViewCreated it adds one callback to the
 * layout's callback list, creating the list if needed, and then calls registerListeners. A
 * finished drag reaches the subclass through onCloseRequested. onDestroyView removes that same
 * callback, so the old layout no longer calls into the fragment.
 */
package app.stadium.details

import android.os.Bundle
import android.view.View
import app.error.BaseMvpFragment
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/**
 * Stadium details screen inside a drag-to-dismiss layout: a finished drag asks the subclass to
 * close, and listeners are registered once the view exists.
 */
abstract class ElasticDetailsFragment<P : StadiumDetailsView2> :
    BaseMvpFragment<StadiumDetailsCallbacks, StadiumDetailsView2>() {

    abstract val topBarView: View?

    abstract fun rootLayout(): ElasticDragDismissFrameLayout?

    abstract fun registerListeners()

    abstract fun onCloseRequested()

    /**
     * One instance for the fragment's life, so remove() in onDestroyView finds the same object
     * that onViewCreated added.
     */
    private val dismissCallback = object : ElasticDragDismissFrameLayout.ElasticDragDismissCallback() {
        override fun onDragDismissed() {
            onCloseRequested()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout()?.let { layout ->
            if (layout.callbacks == null) {
                layout.callbacks = ArrayList()
            }
            layout.callbacks?.add(dismissCallback)
        }
        // Runs after super and after the callback is in place.
        registerListeners()
    }

    override fun onDestroyView() {
        // Removed before super, so the layout stops calling onCloseRequested once the view is torn
        // down.
        rootLayout()?.callbacks?.remove(dismissCallback)
        super.onDestroyView()
    }
}
