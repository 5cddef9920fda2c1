/*
 * Builds the challenges activity's dependency component on first use and injects the concrete
 * ChallengesActivity once, as soon as its context is available. The view-model factory is wrapped
 * so that view models created for this activity can receive injected dependencies.
 */
package app.challenges

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.error.DiscoveryView
import com.rensafen.tfc.components.home.profile.userprofile.challenges.ChallengesActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the challenges list activity: builds the activity component and injects the
 * activity once, when its context is ready.
 */
abstract class ChallengesBaseActivity : DiscoveryView<Fragment>(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    /**
     * Set before injecting, so any later call of the listener does nothing.
     */
    private var injected = false

    init {
        // Registered in init so that the listener is in place before the activity is created and
        // the context-available event fires.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ChallengesActivityInjector).injectActivity(this as ChallengesActivity)
            }
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops a racing thread from building another one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

interface ChallengesActivityInjector {
    fun injectActivity(activity: ChallengesActivity)
}
