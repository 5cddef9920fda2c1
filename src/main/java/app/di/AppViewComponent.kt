package app.di

import android.view.View
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * Hand-written view component for views inside an activity. A later part adds its view injector
 * interfaces here.
 */
class AppViewComponent(
    val activityComponent: AppActivityComponent,
    val view: View
) : ViewComponent, GeneratedComponent
