/*
 * Builds an UpdateSocialPresenter from its five dependencies and hands them to the constructor in
 * the order they arrive.
 */
package app.hilt.bottomsheet;

import bs.ModuleProvider;

import app.user2.UserApi;

import app.platform.Logger;
import app.platform.ReadyCheck;

import kotlin.coroutines.CoroutineContext;

import userprofile.SubscriptionRepository;

public final class ContentPresenterFactory implements ModuleProvider {
    /**
     * Creates a new presenter on every call and checks none of the arguments here.
     */
    public static UpdateSocialPresenter providePresenter$app(UserApi api, SubscriptionRepository subscriptionsRepo, Logger analytics, ReadyCheck loginCheck, CoroutineContext uiContext) {
        return new UpdateSocialPresenter(api, subscriptionsRepo, analytics, loginCheck, uiContext);
    }
}
