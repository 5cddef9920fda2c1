/*
 * Connects the event card to the shared wall content base and gives it Hilt injection. Subclasses
 * supply the player, the image and three scrolling texts, and the base reads them back through its
 * player, logo, title, ticker and footer getters. Once the base calls onFinish, the card's click
 * listeners are set. On the first attach, the fragment builds a wrapper around the host context
 * and injects itself through a lazily built component. After that, getContext and the layout
 * inflater return wrapped contexts.
 */
package stadium.wallcontent.event

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.platform.PlaybackController
import app.stadium.wallcontent.BaseWallContentView
import app.wallcontent.WallContentFragmentInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt-style base of the event wall content: it wraps the context, owns the fragment component and
 * injects on attach. The event card names its views (player, image, the three scrolling texts);
 * they stand in for the shared wall content views.
 */
abstract class WallContentFragment : BaseWallContentView<EventView, EventPresenterContract>(),
    GeneratedComponentManager<Any> {

    abstract val contentPlayer: PlaybackController
    abstract val imageContent: ImageView
    abstract val textAnimationTop: TextView
    abstract val textAnimationMiddle: TextView
    abstract val textAnimationBottom: TextView

    /** Sets the card's click listeners once the view is ready. */
    abstract fun setupClickListeners()

    final override fun getPlayer(): PlaybackController? = contentPlayer
    final override fun getLogoView(): ImageView? = imageContent
    /**
     * Top, middle and bottom texts map to title, ticker and footer in that order; swapping them
     * changes which line the base treats as which.
     */
    final override fun getTitleView(): TextView? = textAnimationTop
    final override fun getTickerView(): TextView? = textAnimationMiddle
    final override fun getFooterView(): TextView? = textAnimationBottom

    /**
     * Listeners are set only when the base calls onFinish, not when the view is created.
     */
    override fun onFinish() {
        setupClickListeners()
    }

    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    private var isHiltContext = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /** Builds the wrapper once, from the first attached context. */
    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
                as ViewComponentManager.FragmentContextWrapper
            // Read once, together with building the wrapper; getContext uses it to decide whether
            // to answer without a host context.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked: the outer test avoids locking once the manager exists, and the inner
            // one keeps two threads from building two managers.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Not null here, since the manager is set just above and nothing clears it.
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // With no host context and isHiltContext false, as before attach, there is nothing to
        // wrap, so null is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The wrapper is built only once, so attaching to a different activity would leave it
        // pointing at the old one. The check throws instead.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    /** Injection runs once, whichever attach callback comes first. */
    private fun inject() {
        if (!injected) {
            // Raised before injecting, so the second attach callback finds it set and does not
            // inject again.
            injected = true
            (generatedComponent() as WallContentFragmentInjector).injectWallContentFragment(this)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
