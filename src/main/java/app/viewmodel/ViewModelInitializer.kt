package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModelInitializer allows define how to initialize [T] passing [CreationExtras].
 *
 * [T] of initializer should be same as requested type in [ViewModelFactory].
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val factory: (CreationExtras) -> T
)
