// Stand-in for Filament's com.google.android.filament.VertexBuffer (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

import java.nio.Buffer;

public class VertexBuffer {
    public enum VertexAttribute { POSITION, TANGENTS, COLOR, UV0, UV1, BONE_INDICES, BONE_WEIGHTS }
    public enum AttributeType { BYTE, BYTE2, BYTE3, BYTE4, UBYTE, UBYTE2, UBYTE3, UBYTE4, SHORT, SHORT2, SHORT3, SHORT4,
        USHORT, USHORT2, USHORT3, USHORT4, INT, UINT, FLOAT, FLOAT2, FLOAT3, FLOAT4, HALF, HALF2, HALF3, HALF4 }

    /**
     * Both overloads discard the data here; Filament uploads it.
     */
    public void setBufferAt(Engine engine, int bufferIndex, Buffer buffer) {}
    public void setBufferAt(Engine engine, int bufferIndex, Buffer buffer, int destOffsetInBytes, int count) {}

    public static class Builder {
        public Builder vertexCount(int vertexCount) { return this; }
        public Builder bufferCount(int bufferCount) { return this; }
        public Builder attribute(VertexAttribute attribute, int bufferIndex, AttributeType attributeType, int byteOffset, int byteStride) { return this; }
        public VertexBuffer build(Engine engine) { return new VertexBuffer(); }
    }
}
