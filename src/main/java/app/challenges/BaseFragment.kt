/*
 * Builds the challenges list fragment's dependency component on first use and injects the concrete
 * ChallengesFragment once, on first attach. The elastic-dismiss base gets its content, dismiss and
 * resize views from the abstract getters, and onFinish sets up the views before the first load.
 */
package app.challenges

import android.content.Context
import android.view.View
import app.error.ElasticDismissFragment
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the challenges list screen: builds the fragment's component and injects the fragment
 * once attached, names the views the elastic-dismiss screen needs, and loads the list once the
 * views are set up (and again on retry).
 */
abstract class BaseFragment : ElasticDismissFragment<ChallengesView, ChallengesContract>(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that a thread which skips the lock still sees a manager that another thread has
     * just built.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Stops a second injection when the fragment is detached and attached again.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        // Checked once without the lock and again inside it, so that two threads racing here build
        // only one manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ChallengesFragmentInjector).injectFragment(this as ChallengesFragment)
        }
    }

    abstract fun getProgressView(): View

    abstract fun getRootLayout(): ElasticDragDismissFrameLayout

    /** The view at the top that takes the status bar's height. */
    abstract fun getGapView(): View

    abstract fun setupViews()

    /** Loads the list from its first page. */
    abstract fun onRefresh()

    override fun getContentView(): View? = getProgressView()

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = getRootLayout()

    override fun getResizeTargetView(): View? = getGapView()

    override fun onFinish() {
        // The views are set up first so that the refresh has a list and a progress view to fill.
        setupViews()
        onRefresh()
    }

    override fun onRetry() = onRefresh()
}

interface ChallengesFragmentInjector {
    fun injectFragment(fragment: ChallengesFragment)
}
