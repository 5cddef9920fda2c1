/*
 * Reads an IdentifiedRequest from a header-delimited parcel by looping over tagged fields until
 * the end position from the header. Fields 2, 3 and 5 are read as strings and fields 4 and 6 as
 * longs, and every other tag is skipped.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ProviderInfoCreator implements Parcelable.Creator<IdentifiedRequest> {
	public ProviderInfoCreator() {
	}
	@Override
	public IdentifiedRequest createFromParcel(Parcel parcel) {
		int n = SafeParcelReader.readHeader(parcel);
		String string = null;
		String string2 = null;
		// The longs are kept boxed, so a field absent from the parcel stays null instead of
		// becoming 0.
		Long l = null;
		String string3 = null;
		Long l2 = null;
		while (parcel.dataPosition() < n) {
			int n2 = parcel.readInt();
			// There is no case for field 1, so tag 1 is skipped like any unknown field.
			switch ((char)n2) {
				case 2: {
					string = SafeParcelReader.readString((int)n2, (Parcel)parcel);
					break;
				}
				case 3: {
					string2 = SafeParcelReader.readString((int)n2, (Parcel)parcel);
					break;
				}
				case 4: {
					l = SafeParcelReader.readLong((int)n2, (Parcel)parcel);
					break;
				}
				case 5: {
					string3 = SafeParcelReader.readString((int)n2, (Parcel)parcel);
					break;
				}
				case 6: {
					l2 = SafeParcelReader.readLong((int)n2, (Parcel)parcel);
					break;
				}
				default: {
					SafeParcelReader.skipUnknownField((int)n2, (Parcel)parcel);
				}
			}
		}
		SafeParcelReader.finishHeader((int)n, (Parcel)parcel);
		// Constructor arguments come in field order 2, 3, 4, 5, 6.
		return new IdentifiedRequest(string, string2, (Long)l, string3, l2);
	}
	@Override
	public IdentifiedRequest[] newArray(int n) {
		return new IdentifiedRequest[n];
	}
}
