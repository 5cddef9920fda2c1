package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel factory that creates view models with the given [ViewModelInitializer]s.
 *
 * The initializer whose class matches the requested class creates the view model; if there is
 * none, [create] throws an [IllegalArgumentException].
 */
public class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    /**
     * Initializers are kept in the order given.
     */
    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at the first match, so when several initializers share a class
        // the last one wins.
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                // A factory result that is not a ViewModel leaves the slot null and ends in the
                // exception below.
                viewModel = it.factory(extras) as? ViewModel
            }
        }

        // A null result also covers the case where no initializer matched the requested class.
        return viewModel?.let { it as T } ?: throw IllegalArgumentException(
            "No initializer set for given class $modelClass"
        )
    }
}
