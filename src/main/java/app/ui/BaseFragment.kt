/*
 * Supplies the dependency component that injects the sheet fragments. generatedComponent builds
 * one FragmentComponentManager lazily and then reuses it. onAttach injects the fragment once,
 * choosing the injector by the fragment's concrete class.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the small dialog sheets (the key sheet of an item's details, the outfit-name sheet): a
 * bottom sheet injected through the app's fragment component on its first attach.
 */
abstract class BaseFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * built.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Set before injecting, so attaching the same instance again does not inject a second time.
     */
    private var injected = false

    /** The view shown while the sheet loads, if any. */
    abstract fun getProgressView(): View?

    /** The view the dialog delegate shows or hides while loading. */
    open fun getContentView(): View? = getProgressView()

    override fun generatedComponent(): Any {
        // Double-checked: the first read skips the lock once the manager exists, and the second
        // read, inside the lock, keeps two threads from each creating one.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // A subclass that is neither class attaches without any injection.
            when (this) {
                is ralnetec.ZenviRixFragment -> (generatedComponent() as ralnetec.ZenviRixFragmentInjector).inject(this)
                is melteren.MelteRenFragment -> (generatedComponent() as app.melteren.MelteRenFragmentInjector).injectMelteRenFragment(this)
            }
        }
    }

    /** Shrunk name of DialogFragment.dismiss(). */
    fun K7() = dismiss()

    /** Shrunk name of Fragment.requireActivity(). */
    fun x7(): FragmentActivity = requireActivity()
}
