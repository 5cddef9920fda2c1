/*
 * Immutable parcelable carrying action-code settings, an email, a link, an expiration and Android
 * app options. writeToParcel writes them as numbered fields 1 through 9, in declaration order,
 * between a begin-header call and a finish-header call. CREATOR rebuilds the object from that
 * layout.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelable;
import app.token.ActionCodeSettings;
import app.writer.CoroutineBuilders;

public final class EmailLinkRequest extends SafeParcelable {
	public final ActionCodeSettings settings;
	public final String email;
	public final String link;
	public final long expiration;
	public final boolean handleCodeInApp;
	public final boolean androidAllowed;
	public final String androidPackageName;
	public final String androidMinimumVersion;
	public final boolean androidInstallIfNotAvailable;
	
	/**
	 * CREATOR must use the same field numbers that writeToParcel assigns, or fields end up in the
	 * wrong members or are skipped.
	 */
	public static final Parcelable.Creator<EmailLinkRequest> CREATOR = new EmailLinkRequestCreator();

	/**
	 * Each argument is stored as given with no checks, so the settings and any of the strings may
	 * be null.
	 */
	public EmailLinkRequest(ActionCodeSettings settings, String email, String link, long expiration, boolean handleCodeInApp, boolean androidAllowed, String androidPackageName, String androidMinimumVersion, boolean androidInstallIfNotAvailable) {
		this.settings = settings;
		this.email = email;
		this.link = link;
		this.expiration = expiration;
		this.handleCodeInApp = handleCodeInApp;
		this.androidAllowed = androidAllowed;
		this.androidPackageName = androidPackageName;
		this.androidMinimumVersion = androidMinimumVersion;
		this.androidInstallIfNotAvailable = androidInstallIfNotAvailable;
	}

	@Override
	public void writeToParcel(Parcel parcel, int n) {
		// The returned start position must reach finishObjectHeader after the last field.
		int n2 = CoroutineBuilders.beginObjectHeader((int)20293, (Parcel)parcel);
		// The flags argument is passed on so that the nested settings are written with the same
		// flags.
		CoroutineBuilders.writeParcelable((Parcel)parcel, (int)1, this.settings, (int)n);
		CoroutineBuilders.writeString((Parcel)parcel, (int)2, (String)this.email);
		CoroutineBuilders.writeString((Parcel)parcel, (int)3, (String)this.link);
		// The expiration is written unchanged as a long, with no unit conversion here.
		CoroutineBuilders.writeLong((Parcel)parcel, (int)4, (long)this.expiration);
		CoroutineBuilders.writeBoolean((Parcel)parcel, (int)5, (boolean)this.handleCodeInApp);
		CoroutineBuilders.writeBoolean((Parcel)parcel, (int)6, (boolean)this.androidAllowed);
		CoroutineBuilders.writeString((Parcel)parcel, (int)7, (String)this.androidPackageName);
		CoroutineBuilders.writeString((Parcel)parcel, (int)8, (String)this.androidMinimumVersion);
		CoroutineBuilders.writeBoolean((Parcel)parcel, (int)9, (boolean)this.androidInstallIfNotAvailable);
		CoroutineBuilders.finishObjectHeader((int)n2, (Parcel)parcel);
	}
}
