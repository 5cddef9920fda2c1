package app.country;

import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;

import listeners.ContextListener;

public final class CountrySelectActivityCallback implements ContextListener {

    public final BaseCountrySelectActivity activity;

    /**
     * Injects only once, even if the ready callback fires more than once.
     */
    @Override
    public final void onReady() {
        BaseCountrySelectActivity activity = this.activity;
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
