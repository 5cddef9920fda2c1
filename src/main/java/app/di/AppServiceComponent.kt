/*
 * Fills a messaging service's fields from the singleton component that built this component, so
 * the service shares the app-wide session, logger, Gson, event buses, notification sender and
 * topic service. Only the coroutine scope is new on each call; every other field reads a singleton
 * property, which creates that object on its first read.
 */
package app.di

import android.app.Service
import app.notification.MessagingServiceInjector
import com.rensafen.tfc.components.notification.TFCFirebaseMessagingService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * Hand-written service component, built by Hilt's ServiceComponentManager for each service.
 */
class AppServiceComponent(
    val singleton: AppSingletonComponent,
    val service: Service
) : EntryPointBase(), ServiceComponent {

    override fun inject(service: TFCFirebaseMessagingService) {
        // Reading userSession here also creates keyValueStore and authService if nothing has read
        // them yet.
        service.userSessionHelper = singleton.userSession
        // The field's name says it: a scope on the main thread.
        service.mainScope = kotlinx.coroutines.MainScope()
        service.logger = singleton.logger
        service.gson = singleton.data.gson
        service.inAppNotificationEventBus = singleton.inAppNotificationEventBus
        service.globalBroadcastEventBus = singleton.broadcastEventBus
        service.challengeBroadcastEventBus = singleton.challengeBroadcastEventBus
        service.userBroadcastEventBus = singleton.userBroadcastEventBus
        service.playerBroadcastEventBus = singleton.playerBroadcastEventBus
        service.notificationHelper = singleton.notificationSender
        service.fcmTopicService = singleton.fcmTopicService
    }
}
