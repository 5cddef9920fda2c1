/*
 * Holds the activity, view and callbacks a dialog and loading helper needs, and declares the
 * dialog, loading, event and bind operations that subclasses implement. A host calls init when its
 * view is created and clear when the view is destroyed. Between those calls the stored activity
 * resolves button labels. The short showDialog overload fills in a non-cancelable dialog with OK
 * and Cancel labels and no negative action.
 */
package app.error

import android.app.Activity
import android.view.View
import com.rensafen.tfc.R

abstract class DialogDelegate<V : MvpView<V, P>, P : PresenterContract<P, V>> {
    var activity: Activity? = null
    var view: V? = null
    var viewStateCallback: ViewStateCallback? = null
    var actionCallback: ActionCallback? = null
    var retryCallback: RetryListener? = null
    var errorCallback: ErrorListener? = null

    /**
     * Overwrites every field; callbacks not passed become null, so a later init without them drops
     * ones set earlier.
     */
    fun init(
        activity: Activity?,
        view: V,
        viewStateCallBack: ViewStateCallback,
        actionCallback: ActionCallback? = null,
        retryCallback: RetryListener? = null,
        errorCallback: ErrorListener? = null
    ) {
        this.activity = activity
        this.view = view
        this.viewStateCallback = viewStateCallBack

        this.actionCallback = actionCallback
        this.retryCallback = retryCallback
        this.errorCallback = errorCallback
    }

    /**
     * Drops every reference so the delegate keeps no activity or view after the host's view is
     * gone.
     */
    fun clear() {
        activity = null
        view = null
        viewStateCallback = null

        actionCallback = null
        retryCallback = null
        errorCallback = null
    }

    /**
     * Returns an empty string when no activity is held, as after clear, so labels resolved then
     * come out blank instead of failing.
     */
    fun getStringOrEmpty(resId: Int): String {
        return activity
            ?.getString(resId)
            ?: ""
    }

    abstract fun sendEvent(name: String?, value: Any?)

    abstract fun bindView(root: View)

    /**
     * @param title Optional
     * @param message Mandatory
     */
    abstract fun showDialog(
        title: String?, message: String?, cancelable: Boolean,
        positiveActionName: String, positiveAction: ((String) -> Unit)?,
        negativeActionName: String, negativeAction: ((String) -> Unit)?
    )

    abstract fun setLoading(isLoading: Boolean)

    /**
     * Defaults are evaluated at each call, so the OK label depends on the activity held at that
     * moment; cancelable is always false, and the negative button has the Cancel label but no
     * action.
     */
    fun showDialog(
        title: String? = null,
        message: String?,
        positiveActionName: String = getStringOrEmpty(R.string.action_ok),
        positiveAction: ((String) -> Unit)? = null
    ) {
        showDialog(
            title = title, message = message, cancelable = false,
            positiveActionName = positiveActionName, positiveAction = positiveAction,
            negativeActionName = getStringOrEmpty(R.string.action_cancel), negativeAction = null
        )
    }

    companion object {
        /**
         * Passes only the state callback, leaving the action, retry and error callbacks null.
         */
        fun <V : MvpView<V, P>, P : PresenterContract<P, V>> init(
            delegate: DialogDelegate<V, P>,
            activity: Activity?,
            view: V,
            viewStateCallBack: ViewStateCallback
        ) = delegate.init(activity, view, viewStateCallBack)
    }

    interface ViewStateCallback {
        fun onFinish()
        fun onEnterAnimationEnd()
    }

    interface ActionCallback {
        fun onAction()
    }

    interface RetryListener {
        fun onRetry()
    }

    interface ErrorListener {
        fun onError(errorCode: String)
    }
}
