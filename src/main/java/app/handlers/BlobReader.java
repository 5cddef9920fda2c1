/*
 * Picks one of three behaviours in apply by the mode fixed at construction. Mode 0 returns v() of
 * a k4.a_2, mode 2 joins blob column 0 of every cursor row into one byte array, and any other mode
 * encodes a dn.a0_2 report as UTF-8 bytes. a is a standalone test over five ints, and d hands JSON
 * parsing to en.a_2.b.
 */
package app.handlers;

import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class BlobReader implements n.a_2, ig.t_2.a_2, kh.g.a_2, en.a_2.a_3, yf.e_2 {
    public final int mode;

    public BlobReader(int i) {
        this.mode = i;
    }

    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((k4.a_2) obj).v();
            case 2:
                // Works in two passes: the first collects each row's blob and sums their lengths,
                // so the result can be allocated at its exact size. Blobs of 3 and 5 bytes give i
                // = 8, and they are copied at offsets 0 and 3. An empty cursor yields a
                // zero-length array.
                Cursor cursor = (Cursor) obj;
                yf.b_2 encoding = ig.t_2.R;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
            default:
                dn.a0_2 report = (dn.a0_2) obj;
                hn.a_2.b.getClass();
                qn.d_2 encoder = en.a_2.a;
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    // An IOException is swallowed, so the returned bytes hold whatever reached the
                    // writer before the failure.
                    encoder.a(report, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    public boolean a(int i, int i2, int i3, int i4, int i5) {
        BlobReader predicate = yg.d_2.u;
        // True when i2, i3, i4 are 67, 79, 77 and either i5 is 77 or i is 2, or when they are 77,
        // 76, 76 and either i5 is 84 or i is 2.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    public final Object d(JsonReader jsonReader) {
        return en.a_2.b(jsonReader);
    }
}
