// Stand-in for Filament's com.google.android.filament.IndexBuffer (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

import java.nio.Buffer;

public class IndexBuffer {
    /**
     * Both overloads discard the data here; Filament uploads it.
     */
    public void setBuffer(Engine engine, Buffer buffer) {}
    public void setBuffer(Engine engine, Buffer buffer, int destOffsetInBytes, int count) {}

    public static class Builder {
        public enum IndexType { USHORT, UINT }

        public Builder indexCount(int indexCount) { return this; }
        public Builder bufferType(IndexType indexType) { return this; }
        public IndexBuffer build(Engine engine) { return new IndexBuffer(); }
    }
}
