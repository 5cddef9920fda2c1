/*
 * Contract through which the generated component injects a CountrySelectActivity.
 */
package app.country;

import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;

public interface CountrySelectActivityInjector {

    void injectActivity(CountrySelectActivity activity);
}
