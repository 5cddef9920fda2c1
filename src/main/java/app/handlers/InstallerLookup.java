/*
 * Groups small callbacks, some of which branch on mode. f looks up who installed the running app.
 * invoke passes the mode value itself to a listener's v. apply returns j1 of a k4.a_2 in mode 0
 * and otherwise advances a Cursor. d hands JSON parsing to en.a_2.b.
 */
package app.handlers;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;

import mg.v0_2;

public final class InstallerLookup implements n.a_2, ig.t_2.a_2, TextInputLayout.f_2, ro.f_2.a_2, en.a_2.a_3, mi.m_2.a_2 {
    public final int mode;

    public InstallerLookup(int i) {
        this.mode = i;
    }

    public String f(Context context) {
        String str;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // PackageManager returns null when no installer is recorded for the package, and that case
        // maps to an empty string instead of going through FirebaseCommonRegistrar.a.
        if (installerPackageName == null) {
            str = "";
        } else {
            str = FirebaseCommonRegistrar.a(installerPackageName);
        }
        return str;
    }

    public void invoke(Object obj) {
        int i = this.mode;
        ((v0_2.b_2) obj).v(i);
    }

    public Object apply(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                return ((k4.a_2) obj).j1();
            default:
                // The result is boxed as a Boolean and is false once the cursor moves past its
                // last row.
                return ((Cursor) obj).moveToNext();
        }
    }

    public Object d(JsonReader jsonReader) {
        return en.a_2.b(jsonReader);
    }
}
