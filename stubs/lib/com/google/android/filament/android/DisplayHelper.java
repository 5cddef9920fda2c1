// Stand-in for Filament's com.google.android.filament.android.DisplayHelper (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.android;

import android.content.Context;
import android.view.Display;

import com.google.android.filament.Renderer;

public class DisplayHelper {
    public DisplayHelper(Context context) {}
    /**
     * Ignored; Filament passes the display's refresh rate on.
     */
    public void attach(Renderer renderer, Display display) {}
    public void detach() {}
}
