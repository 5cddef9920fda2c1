/*
 * Contract a component implements to fill an EmailConsentActivity's dependencies;
 * AppActivityComponent implements it.
 */
package app.consent;

import com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity;

/**
 * Injects the fields of the e-mail consent activity.
 */
public interface ConsentInjector {
    void injectEmailConsentActivity(EmailConsentActivity activity);
}
