package app.di

import android.view.View
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * Hand-written view component for views inside a fragment. A later part adds its view injector
 * interfaces here.
 */
class AppViewWithFragmentComponent(
    val fragmentComponent: AppFragmentComponent,
    val view: View
) : ViewWithFragmentComponent, GeneratedComponent
