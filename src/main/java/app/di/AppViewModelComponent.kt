package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * Hand-written view-model component. Hilt's view-model factory builds one for each view model it
 * creates; a later part with Hilt view models adds their entry points here.
 */
class AppViewModelComponent(
    val singleton: AppSingletonComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : ViewModelComponent, GeneratedComponent {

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

        override fun build() = AppViewModelComponent(singleton, savedStateHandle!!, viewModelLifecycle!!)
    }
}
