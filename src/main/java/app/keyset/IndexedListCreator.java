/*
 * Rebuilds an IndexedList from a Parcel by walking the tagged fields between the validated header
 * and its end position. Id 1 becomes the int, id 2 becomes the string list, and any other id is
 * skipped. Fields that are absent stay 0 and null.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IndexedListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = parceling.ParcelReader.validateHeader(parcel);
        int field1 = 0;
        ArrayList field2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char c = (char) header;
            if (c == 1) {
                field1 = parceling.ParcelReader.readInt(header, parcel);
            } else if (c != 2) {
                parceling.ParcelReader.skipField(header, parcel);
            } else {
                field2 = parceling.ParcelReader.readStringList(header, parcel);
            }
        }
        parceling.ParcelReader.ensureAtEnd(end, parcel);
        return new IndexedList(field1, field2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IndexedList[i];
    }
}
