/*
 * Entry point the landing listener reaches by casting generatedComponent, passing the
 * LandingPageActivity.
 */
package app.landing;

import com.rensafen.tfc.components.landing.LandingPageActivity;

public interface LandingActivityInjector {
    void injectLandingActivity(LandingPageActivity component);
}
