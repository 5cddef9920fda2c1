/*
 * Holds the app-wide singleton component and a SavedStateHandleHolder for one activity-retained
 * scope. It owns a single retained lifecycle and builds an AppActivityComponent for each activity
 * instance through a small builder object. Hilt's managers reach these pieces through the
 * entry-point interfaces the class implements.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * Hand-written activity-retained component: lives as long as an activity's view-model store
 * (across configuration changes) and builds the activity components.
 *
 * A later part adds its activity-retained injector interfaces here.
 */
class AppActivityRetainedComponent(
    val singleton: AppSingletonComponent,
    val savedStateHandleHolder: SavedStateHandleHolder
) : ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once with the component, so every getActivityRetainedLifecycle call returns the same
     * instance for the whole retained scope.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            // activity() must be called before build(), otherwise the !! throws
            // NullPointerException. Each build makes a new activity component on top of this
            // retained one.
            override fun build() = AppActivityComponent(this@AppActivityRetainedComponent, activity!!)
        }
}
