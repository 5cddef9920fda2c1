/*
 * Parcelable holder of two strings, written as fields 1 and 2 inside an object header and read
 * back through CREATOR.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelable;
import app.writer.CoroutineBuilders;

public final class CredentialPair extends SafeParcelable {
	
	public final String first;
	public final String second;

	public static final Parcelable.Creator<CredentialPair> CREATOR = new CredentialPairCreator();

	public CredentialPair(String f, String s) {
		this.first = f;
		this.second = s;
	}

	@Override
	public void writeToParcel(Parcel parcel, int n) {
		// The position returned here is needed by finishObjectHeader, so the begin and finish
		// calls must enclose every field write.
		int n2 = CoroutineBuilders.beginObjectHeader((int)20293, (Parcel)parcel);
		CoroutineBuilders.writeString((Parcel)parcel, (int)1, (String)this.first);
		CoroutineBuilders.writeString((Parcel)parcel, (int)2, (String)this.second);
		CoroutineBuilders.finishObjectHeader((int)n2, (Parcel)parcel);
	}
}
