/*
 * Copies data into direct, native-order buffers that start at position zero, ready for a reader.
 */
package app.util

import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Reads an asset file whole into a direct buffer, as the renderer takes its material payloads.
 */
fun readAsset(context: Context, assetName: String): ByteBuffer {
    val bytes = context.assets.open(assetName).use { it.readBytes() }
    // rewind after put returns the position to zero, so the reader sees all the bytes instead of
    // none.
    return ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder()).put(bytes).also { it.rewind() }
}

/**
 * The floats in a direct buffer in native order, positioned at its start.
 */
fun FloatArray.toFloatBuffer(): FloatBuffer =
    ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(this).also { it.rewind() }
