/*
 * A parcelable pair of strings, written as one tagged block. beginHeader opens the block, first
 * goes out as field 1 and second as field 2, and finishHeader closes the block using the start
 * position.
 */
package app.keyset;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends parceling.ParcelableBase {
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position must be kept for finishHeader.
        int headerStart = util.CoroutineBuilders.beginHeader(20293, parcel);
        util.CoroutineBuilders.writeString(parcel, 1, this.first);
        util.CoroutineBuilders.writeString(parcel, 2, this.second);
        util.CoroutineBuilders.finishHeader(headerStart, parcel);
    }
}
