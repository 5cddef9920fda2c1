/*
 * Gives the player followers screen a lazily built Hilt component, a single injection on attach,
 * and the view hooks its elastic-dismiss base reads. On first attach, the component is cast to
 * FollowersFragmentInjector and the fragment, which must be a FollowersFragment, is injected. The
 * abstract getters feed the base: the progress view serves as content, the root as the dismiss
 * layout and the gap view as the resize target. The base's finish hook leads to setupRecyclerView.
 */
package app.followers

import android.content.Context
import android.view.View
import app.error.ElasticDismissFragment
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the player followers screen: builds the fragment's component and injects the fragment
 * once attached, and names the views the elastic-dismiss screen needs.
 */
abstract class MvpFragment : ElasticDismissFragment<FollowersView, FollowersPresenter>(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so the unlocked null check sees a fully built manager; the lock lets only one be
     * created.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun generatedComponent(): Any {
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
        // injected is never reset, so attaching again does not inject again.
        if (!injected) {
            injected = true
            (generatedComponent() as FollowersFragmentInjector).injectFragment(this as FollowersFragment)
        }
    }

    /** The progress view shown while loading. */
    abstract fun getProgressView(): View

    abstract fun getRootLayout(): ElasticDragDismissFrameLayout

    /** The view at the top that takes the status bar's height. */
    abstract fun getGapView(): View

    abstract fun setupRecyclerView()

    override fun getContentView(): View? = getProgressView()

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = getRootLayout()

    override fun getResizeTargetView(): View? = getGapView()

    override fun onFinish() = setupRecyclerView()
}
