/*
 * Rebuilds a StringTriple from a Parcel. Within the validated block, field ids 1, 2 and 3 are read
 * as strings into first, second and third. Unknown ids are skipped and missing ones stay null.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = parceling.ParcelReader.validateHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header form the id, so a header whose low half is 3
            // reads the third string.
            char c = (char) header;
            if (c == 1) {
                first = parceling.ParcelReader.readString(header, parcel);
            } else if (c == 2) {
                second = parceling.ParcelReader.readString(header, parcel);
            } else if (c != 3) {
                parceling.ParcelReader.skipField(header, parcel);
            } else {
                third = parceling.ParcelReader.readString(header, parcel);
            }
        }
        parceling.ParcelReader.ensureAtEnd(end, parcel);
        return new StringTriple(first, second, third);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a sized array for the platform's typed-array requests.
        return new StringTriple[i];
    }
}
