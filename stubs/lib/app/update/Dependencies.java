// Stand-in for Play in-app update's internal component module (package-private in the library on
// the class path): it holds the application context the component is built from.
package app.update;

import android.content.Context;

public final class Dependencies {
    public final Context context;

    public Dependencies(Context context) {
        this.context = context;
    }
}
