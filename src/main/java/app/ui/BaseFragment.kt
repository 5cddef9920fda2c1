package app.ui

import android.content.Context
import android.view.View
import app.melteren.MelteRenFragmentInjector
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import melteren.MelteRenFragment

/**
 * Base of the add-outfit sheet (a bottom sheet): builds the fragment's component and injects the
 * sheet once it is attached; the progress view stands as the MVP contract's content view.
 */
abstract class BaseFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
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
        if (!injected) {
            injected = true
            (generatedComponent() as MelteRenFragmentInjector).injectMelteRenFragment(this as MelteRenFragment)
        }
    }

    abstract fun getProgressView(): View?

    fun getContentView(): View? = getProgressView()
}
