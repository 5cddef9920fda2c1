/*
 * Rebuilds an AccountInfo from a header-delimited parcel by reading tagged fields until the end
 * position given by the header. Field 1 is a string and field 2 is a ProviderToken, and other tags
 * are skipped.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;
import app.token.ProviderToken;

public final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {
	public AccountInfoCreator() {
	}
	@Override
	public AccountInfo createFromParcel(Parcel parcel) {
		// readHeader returns the end position of this object's data, and the loop below stops
		// there.
		int n = SafeParcelReader.readHeader(parcel);
		ProviderToken token = null;
		String string = null;
		while (parcel.dataPosition() < n) {
			int n2 = parcel.readInt();
			// Casting to char keeps the low 16 bits of the tag as the field id, while the full tag
			// is still passed to each reader.
			switch ((char)n2) {
				case 1: {
					string = SafeParcelReader.readString((int)n2, (Parcel)parcel);
					break;
				}
				case 2: {
					token = SafeParcelReader.readParcelable((Parcel)parcel, (int)n2, ProviderToken.CREATOR);
					break;
				}
				default: {
					SafeParcelReader.skipUnknownField((int)n2, (Parcel)parcel);
				}
			}
		}
		SafeParcelReader.finishHeader((int)n, (Parcel)parcel);
		// A field missing from the parcel stays null here.
		return new AccountInfo((ProviderToken)token, (String)string);
	}
	@Override
	public AccountInfo[] newArray(int n) {
		return new AccountInfo[n];
	}
}
