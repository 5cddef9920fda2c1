/*
 * Bottom-sheet base that injects its subclass once, on first attach, through a lazily built
 * fragment component. The MVP-named methods getContentView, showInAppNotification and sendEvent
 * only forward to abstract hooks that the subclass implements.
 */
package melvalio

import android.content.Context
import android.view.View
import app.event.ChallengeEventBus2.ChallengeEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.melvalio.MelvaLioFragmentInjector

/**
 * Base of the formation sheet (a bottom sheet): builds the fragment's component and injects the
 * sheet once it is attached, and routes the view callbacks of the MVP contract to the sheet's own
 * names.
 */
abstract class BaseSelectionFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Null until generatedComponent first runs; volatile, so the check outside the lock sees a
     * manager written by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Set before injecting, so neither a later attach nor a failed injection injects again.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here, because the block above assigned it if it was missing.
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must implement MelvaLioFragmentInjector, or the cast below throws.
        if (!injected) {
            injected = true
            (generatedComponent() as MelvaLioFragmentInjector).injectSelectionFragment(this)
        }
    }

    /** The view a snackbar is anchored to (the MVP contract's content view). */
    abstract fun provideAnchorView(): View?

    abstract fun onInAppNotification(inAppNotificationEvent: ChallengeEvent)

    abstract fun onDelegateEvent(key: String?, value: Any?)

    fun getContentView(): View? = provideAnchorView()

    fun showInAppNotification(inAppNotificationEvent: ChallengeEvent) = onInAppNotification(inAppNotificationEvent)

    fun sendEvent(name: String?, value: Any?) = onDelegateEvent(name, value)
}
