/*
 * Dagger factory that supplies the Country handed to CountrySelectActivity. Each get() asks the
 * provider for the current activity and reads the Country from that activity's intent extra.
 */
package app.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.user3.Country;

import kotlin.jvm.internal.Intrinsics;

import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryExtraProvider implements Factory<Country> {

    private final Provider<Activity> contextProvider;

    public CountryExtraProvider(Provider<Activity> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Country get() {
        return getCountryFromIntent(contextProvider.get());
    }

    /**
     * The activity is cast to CountrySelectActivity, so any other activity throws
     * ClassCastException. A missing extra fails checkNotNull with a NullPointerException instead
     * of returning null.
     */
    public static Country getCountryFromIntent(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = ((CountrySelectActivity) context).getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_COUNTRY");
        Intrinsics.checkNotNull(parcelableExtra);
        return (Country) parcelableExtra;
    }
}
