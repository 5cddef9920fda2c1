/*
 * Contract through which an EmailConsentFragment receives its dependencies from a component.
 */
package app.consent;

import onboarding.consent.EmailConsentFragment;

/**
 * Injects the fields of the e-mail consent fragment.
 */
public interface ConsentFragmentInjector {
    void injectEmailConsentFragment(EmailConsentFragment fragment);
}
