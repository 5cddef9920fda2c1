/*
 * Supplies Hilt's view-model factory with the view models it can build. getHiltViewModelMap maps
 * each class to a provider that builds a new instance from singleton objects plus this component's
 * SavedStateHandle. The Builder collects the handle and lifecycle that Hilt passes in, and each
 * build yields a separate component.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * Hand-written view-model component. Hilt's view-model factory builds one for each view model it
 * creates; a later part with Hilt view models adds their entry points here.
 */
class AppViewModelComponent(
    val singleton: AppSingletonComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * A new map and a new provider are made on each call. Each provider call constructs a separate
     * RankingViewModel over the shared singleton services.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        RankingViewModel::class.java to Provider {
            RankingViewModel(
                singleton.leaderboardService,
                singleton.userProfileService,
                singleton.dateFormatter,
                savedStateHandle,
                singleton.connectivity,
                singleton.logger
            )
        }
    )

    /**
     * Returns an empty map, so no view model here is built with assisted arguments.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * A builder lives only until build(). It keeps the singleton so that every component it builds
     * reads the same app-wide objects.
     */
    class Builder(private val singleton: AppSingletonComponent) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            viewModelLifecycle = lifecycle
            return this
        }

        // Both setters must run before build. A missing handle or lifecycle throws
        // NullPointerException from the !! checks.
        override fun build() = AppViewModelComponent(singleton, savedStateHandle!!, viewModelLifecycle!!)
    }

    companion object {
        /** The view models this component creates; the activity and fragment factories route them here. */
        val hiltViewModelKeys: Map<Class<*>, Boolean> = mapOf(RankingViewModel::class.java to true)
    }
}
