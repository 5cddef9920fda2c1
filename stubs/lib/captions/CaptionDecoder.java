// Stand-in for ExoPlayer 2's caption decoder (its buffer pool is private in the ExoPlayer on the
// class path) under the name the recovered code imports.
package captions;

import java.util.ArrayDeque;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

/**
 * Decoder of closed captions; output buffers are taken from {@link #availableOutputBuffers} and
 * handed back there by their owner once the player has shown them.
 */
public abstract class CaptionDecoder {
    public final ArrayDeque<OutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    /** A decoded caption, with the buffer flags it was decoded with. */
    public static final class OutputBuffer extends DecoderOutputBuffer {
        private final Owner<OutputBuffer> owner;
        public int flags;
        public Object subtitle;

        public OutputBuffer(Owner<OutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public void release() {
            owner.releaseOutputBuffer(this);
        }
    }
}
