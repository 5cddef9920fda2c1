package app.error

import android.app.Activity
import android.view.View
import com.rensafen.tfc.R

/**
 * Holds the activity, the view and the callbacks between init and clear. clear must run when the
 * view goes away so that none of them is kept.
 */
abstract class DialogDelegate<V : MvpView<V, P>, P : PresenterContract<P, V>> {
    private var activity: Activity? = null
    private var view: V? = null
    private var viewStateCallback: ViewStateCallback? = null
    private var actionCallback: ActionCallback? = null
    private var retryCallback: RetryListener? = null
    private var errorCallback: ErrorListener? = null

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

    fun clear() {
        activity = null
        view = null
        viewStateCallback = null

        actionCallback = null
        retryCallback = null
        errorCallback = null
    }

    /**
     * Returns an empty string after clear or before init, when there is no activity.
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
    abstract fun showSnackbar(
        title: String?, message: String, cancelable: Boolean,
        positiveButton: String, positiveListener: ((String) -> Unit)?,
        negativeButton: String?, negativeListener: ((String) -> Unit)?
    )

    abstract fun setLoading(isLoading: Boolean)

    /**
     * Shown as a non-cancelable snackbar. The cancel button has no listener, so it only dismisses.
     * Default labels are read at call time and are empty if there is no activity.
     */
    fun showDialog(
        title: String? = null,
        message: String,
        positiveButton: String = getStringOrEmpty(R.string.action_ok),
        positiveListener: ((String) -> Unit)? = null
    ) {
        showSnackbar(
            title = title, message = message, cancelable = false,
            positiveButton = positiveButton, positiveListener = positiveListener,
            negativeButton = getStringOrEmpty(R.string.action_cancel), negativeListener = null
        )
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
