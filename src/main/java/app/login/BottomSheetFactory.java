/*
 * Builds the login presenter by passing all twelve arguments to the LoginPresenter2 constructor
 * unchanged and in the same order, with no checks or defaults. They cover sign-in and auth
 * services, the user API and session, the FCM topic client and contract, the global event channel,
 * notification sender, key-value store, coroutine context, ready check and logger; any change to
 * the constructor's parameter order must be mirrored here.
 */
package app.login;

import app.auth.SignInProvider;
import app.auth.UserSession;
import app.auth2.AuthService;
import app.event.EventChannel;
import app.event.GlobalEvent;
import app.fcm.FcmTopicClient;
import app.fcm.TopicContract;
import app.notification.NotificationSender;
import app.platform.KeyValueStore;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.user2.UserApi;

import bs.ModuleProvider;

import kotlin.coroutines.CoroutineContext;

public final class BottomSheetFactory implements ModuleProvider {
    public static LoginPresenter2 create(
            SignInProvider signInProvider,
            AuthService authService,
            UserApi userApi,
            UserSession userSession,
            FcmTopicClient fcmTopicClient,
            TopicContract topicContract,
            EventChannel<GlobalEvent> eventChannel,
            NotificationSender notificationSender,
            KeyValueStore keyValueStore,
            CoroutineContext coroutineContext,
            ReadyCheck readyCheck,
            Logger logger) {

        return new LoginPresenter2(
                signInProvider,
                authService,
                userApi,
                userSession,
                fcmTopicClient,
                topicContract,
                eventChannel,
                notificationSender,
                keyValueStore,
                coroutineContext,
                readyCheck,
                logger
        );
    }
}
