package app.di

import android.graphics.Bitmap
import app.notification.NotificationSender
import com.google.firebase.messaging.RemoteMessage
import android.view.View
import androidx.fragment.app.Fragment
import app.landing.LandingFragmentInjector
import app.landing.LandingNavigatorImpl
import app.landing.LandingPageFragment
import app.landing.LandingPagePresenter
import app.launcher.LauncherFragmentInjector
import app.platform.ActivityDynamicLinkSource
import app.platform.AppUpdateHelper
import app.auth.FirebaseTokenFetcher
import app.platform.PlayerManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import launcher.LauncherFragment
import launcher.LauncherPresenter

/**
 * Hand-written fragment component, one per fragment instance: it sets every injected field of the
 * fragment (presenter, navigators, helpers) and builds the view components of views inside it.
 *
 * A later part adds its fragment injector interface (`app.di.AppModuleBase` lists them all) to the
 * implements list and its inject method below; objects shared with the rest of the app come from
 * [singleton], activity-bound ones are made from [activity].
 */
class AppFragmentComponent(
    val activityComponent: AppActivityComponent,
    val fragment: Fragment
) : FragmentComponent,
    GeneratedComponent,
    LauncherFragmentInjector,
    LandingFragmentInjector,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.FragmentEntryPoint {

    val singleton: AppSingletonComponent get() = activityComponent.singleton

    val activity get() = fragment.requireActivity()

    override fun injectFragment(fragment: LauncherFragment) {
        val activity = activity
        fragment.presenter = LauncherPresenter(
            singleton.userService,
            AppUpdateHelper(activity),
            // 401 or 406 when the launcher is restarted by ActivityLauncher.handleStatusCode
            activity.intent.getIntExtra("CODE", 0),
            ActivityDynamicLinkSource(activity),
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext(),
            singleton.userSession
        )
        fragment.landingNavigator = LandingNavigatorImpl()
    }

    override fun injectFragment(fragment: LandingPageFragment) {
        val activity = activity
        fragment.presenter = LandingPagePresenter(
            singleton.userSession,
            singleton.signInProvider,
            NotificationSenderPlaceholder,
            singleton.authService,
            singleton.userService,
            singleton.fcmTokenService,
            singleton.fcmTopicService,
            singleton.keyValueStore,
            singleton.logger,
            activity.intent.getStringExtra(
                "com.rensafen.tfc.components.landing.LandingPageActivity.EXTRA_KEY_DYN_LINK"
            ) ?: "",
            singleton.presenterContext(),
            singleton.connectivity
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.videoPlayer = PlayerManager(activity, null)
        fragment.googleSignInAccountHelper = singleton.signInProvider
        fragment.signWithAppleHelper = FirebaseTokenFetcher(activity, singleton.logger, FirebaseAuth.getInstance(), OAuthProvider.newBuilder("apple.com"))
    }

    /**
     * In place of app.notification.NotificationHelper until the activities its notifications open
     * are in the build: it posts and clears nothing.
     */
    private object NotificationSenderPlaceholder : NotificationSender {
        override fun buildNotification(title: String, message: String, url: String, channel: String, tag: String, image: Bitmap?) =
            TODO("NotificationHelper")
        override fun showNotificationData(data: RemoteMessage.Notification) {}
        override fun showSimpleNotification(message: String) {}
        override fun showChallengeInvite(id: Long, title: String, message: String, url: String?) {}
        override fun showReminder(id: Long, title: String, message: String?) {}
        override fun showChallengeUpdate(id: Long, message: String) {}
        override fun showChallengeResult(id: Long, title: String, message: String, url: String, tag: String?) {}
        override fun showTeamNotification(id: Long, title: String, message: String?) {}
        override fun cancelNotification(id: Long, tag: String?) {}
        override fun dismissAll() {}
        override fun clearChallengeNotifications() {}
        override fun clearAll() {}
        override fun showChallengeNotification(id: Long, title: String, message: String, url: String, tag: String?) {}
    }

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        object : ViewWithFragmentComponentBuilder {
            private var view: View? = null

            override fun view(view: View): ViewWithFragmentComponentBuilder {
                this.view = view
                return this
            }

            override fun build() = AppViewWithFragmentComponent(this@AppFragmentComponent, view!!)
        }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            emptyMap(),
            AppViewModelComponent.Builder(singleton)
        )
}
