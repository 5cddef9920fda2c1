// Stand-in for Filament's com.google.android.filament.android.UiHelper (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.android;

import android.graphics.SurfaceTexture;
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
    private boolean ready;
    private Surface surface;

    /** Hands the callback a window at once (a surface over a texture nobody shows); nothing draws on it. */
    public void attachTo(SurfaceView view) {
        // Filament waits for the view's surface and then also reports its size; this stub never
        // calls onResized.
        ready = true;
        surface = new Surface(new SurfaceTexture(0));
        if (renderCallback != null) renderCallback.onNativeWindowChanged(surface);
    }

    public void detach() {
        if (ready && renderCallback != null) renderCallback.onDetachedFromSurface();
        ready = false;
        if (surface != null) surface.release();
        surface = null;
    }

    public boolean isReadyToRender() { return ready; }
}
