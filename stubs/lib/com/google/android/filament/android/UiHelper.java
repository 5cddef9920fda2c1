// Stand-in for Filament's com.google.android.filament.android.UiHelper (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.android;

import android.view.Surface;
import android.view.SurfaceView;

public class UiHelper {
    public enum ContextErrorPolicy { CHECK, DONT_CHECK }

    public interface RendererCallback {
        void onNativeWindowChanged(Surface surface);
        void onDetachedFromSurface();
        void onResized(int width, int height);
    }

    private boolean opaque = true;
    private RendererCallback renderCallback;

    public UiHelper() {}
    public UiHelper(ContextErrorPolicy policy) {}

    public boolean isOpaque() { return opaque; }
    public void setOpaque(boolean opaque) { this.opaque = opaque; }
    public RendererCallback getRenderCallback() { return renderCallback; }
    public void setRenderCallback(RendererCallback callback) { renderCallback = callback; }
    public void attachTo(SurfaceView view) {}
    public void detach() {}

    /** No native window is ever made, so nothing is ready to render. */
    public boolean isReadyToRender() { return false; }
}
