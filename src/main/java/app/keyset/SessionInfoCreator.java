/*
 * Reads SessionMetadata back from a Parcel as a block of tagged fields. The low 16 bits of each
 * header pick the field. Ids 2 to 14 map to strings, booleans, longs, a nested AccountInfo,
 * CredentialData and a typed list of ItemInfo, and any other id, including 1, is skipped. Fields
 * absent from the parcel keep their defaults of null, false or 0, and the values reach the
 * constructor in id order.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = parceling.ParcelReader.validateHeader(parcel);
        // Variables carry their field id, so long10 holds id 10 and flag4 holds id 4.
        long long10 = 0;
        long long11 = 0;
        String string2 = null;
        String string3 = null;
        String string5 = null;
        String string6 = null;
        AccountInfo accountInfo = null;
        String string8 = null;
        String string9 = null;
        oauth.CredentialData credentialData = null;
        ArrayList items = null;
        boolean flag4 = false;
        boolean flag12 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A repeated id overwrites the earlier value, since each case just assigns.
            switch ((char) header) {
                case 2:
                    string2 = parceling.ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    string3 = parceling.ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    flag4 = parceling.ParcelReader.readBoolean(header, parcel);
                    break;
                case 5:
                    string5 = parceling.ParcelReader.readString(header, parcel);
                    break;
                case 6:
                    string6 = parceling.ParcelReader.readString(header, parcel);
                    break;
                case 7:
                    // Nested parcelables are read with their own CREATOR.
                    accountInfo = parceling.ParcelReader.readParcelable(parcel, header, AccountInfo.CREATOR);
                    break;
                case 8:
                    string8 = parceling.ParcelReader.readString(header, parcel);
                    break;
                case 9:
                    string9 = parceling.ParcelReader.readString(header, parcel);
                    break;
                case 10:
                    long10 = parceling.ParcelReader.readLong(header, parcel);
                    break;
                case 11:
                    long11 = parceling.ParcelReader.readLong(header, parcel);
                    break;
                case 12:
                    flag12 = parceling.ParcelReader.readBoolean(header, parcel);
                    break;
                case 13:
                    credentialData = parceling.ParcelReader.readParcelable(parcel, header, oauth.CredentialData.CREATOR);
                    break;
                case 14:
                    items = parceling.ParcelReader.readTypedList(parcel, header, ItemInfo.CREATOR);
                    break;
                default:
                    parceling.ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        parceling.ParcelReader.ensureAtEnd(end, parcel);
        // The argument order follows the ids from 2 through 14, so swapping two strings here would
        // silently mix up their fields.
        return new SessionMetadata(string2, string3, flag4, string5, string6, accountInfo, string8, string9, long10, long11, flag12, credentialData, items);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Lets the platform allocate typed arrays for this parcelable.
        return new SessionMetadata[i];
    }
}
