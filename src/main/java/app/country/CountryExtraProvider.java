package app.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.user3.Country;

import checks.NullChecks;

import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;

import providers.ModuleProvider;

public final class CountryExtraProvider implements ModuleProvider {

    /**
     * The activity must have been started with the country extra; if it is missing, the null check
     * fails instead of returning null.
     */
    public static Country getCountryFromIntent(Activity context) {
        NullChecks.checkParameter("context", context);
        // The cast fails unless the context is a CountrySelectActivity.
        Intent intent = ((CountrySelectActivity) context).getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_COUNTRY");
        NullChecks.checkNotNull(parcelableExtra);
        return (Country) parcelableExtra;
    }
}
