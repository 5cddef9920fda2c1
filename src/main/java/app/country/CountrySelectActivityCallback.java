/*
 * Context-available listener that injects a BaseCountrySelectActivity once. It takes the
 * CountrySelectActivityInjector from the activity's generated component and passes the activity to
 * it as a CountrySelectActivity.
 */
package app.country;

import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CountrySelectActivityCallback implements OnContextAvailableListener {

    public final BaseCountrySelectActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        BaseCountrySelectActivity activity = this.activity;
        // Setting injected before injecting makes a repeated callback a no-op. A host that is not
        // a CountrySelectActivity fails the cast.
        if(!activity.injected) {
            activity.injected = true;
            CountrySelectActivityInjector injector = (CountrySelectActivityInjector) activity.generatedComponent();
            injector.injectActivity((CountrySelectActivity) activity);
        }
    }

    public CountrySelectActivityCallback(BaseCountrySelectActivity activity) {
        this.activity = activity;
    }
}
