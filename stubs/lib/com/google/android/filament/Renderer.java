// Stand-in for Filament's com.google.android.filament.Renderer (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class Renderer {
    public static class ClearOptions {
        public float[] clearColor = {0f, 0f, 0f, 0f};
        public boolean clear = false;
        public boolean discard = true;
    }

    private ClearOptions clearOptions = new ClearOptions();

    public ClearOptions getClearOptions() { return clearOptions; }
    /**
     * Keeps the object itself, so later edits show here; Filament copies its values when called.
     */
    public void setClearOptions(ClearOptions options) { clearOptions = options; }

    /** Nothing is drawn, so every frame is skipped. */
    public boolean beginFrame(SwapChain swapChain, long frameTimeNanos) { return false; }
    public void render(View view) {}
    public void endFrame() {}
}
