package app.di

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.landing.LandingActivityInjector
import app.landing.LandingPageFragment
import app.launcher.LauncherInjector
import com.rensafen.tfc.components.landing.LandingPageActivity
import com.rensafen.tfc.components.launcher.LauncherActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import launcher.LauncherFragment

/**
 * Hand-written activity component, one per activity instance. It injects the activities (their
 * fragment providers) and builds the fragment and view components.
 *
 * A later part adds its activity injector interface (`app.di.ApplicationComponent` lists them
 * all) to the implements list and its inject method below.
 */
class AppActivityComponent(
    val retained: AppActivityRetainedComponent,
    val activity: Activity
) : ActivityComponent,
    GeneratedComponent,
    LauncherInjector,
    LandingActivityInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    val singleton: AppSingletonComponent get() = retained.singleton

    override fun injectLauncherActivity(activity: LauncherActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { LauncherFragment() })
    }

    override fun injectLandingActivity(activity: LandingPageActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { LandingPageFragment() })
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            private var fragment: Fragment? = null

            override fun fragment(fragment: Fragment): FragmentComponentBuilder {
                this.fragment = fragment
                return this
            }

            override fun build() = AppFragmentComponent(this@AppActivityComponent, fragment!!)
        }

    override fun viewComponentBuilder(): ViewComponentBuilder =
        object : ViewComponentBuilder {
            private var view: View? = null

            override fun view(view: View): ViewComponentBuilder {
                this.view = view
                return this
            }

            override fun build() = AppViewComponent(this@AppActivityComponent, view!!)
        }

    /** No view model of the app is built through Hilt, so the key set is empty. */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            emptyMap(),
            AppViewModelComponent.Builder(singleton)
        )
}
