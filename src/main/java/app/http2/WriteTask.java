/*
 * A queued write that carries one frame's stream id, payload, padding, priority fields and flags.
 * Each writeFrame call adds to the inherited aggregator, and only the call with endHeaders emits
 * the write.
 */
package app.http2;

public final class WriteTask extends StreamWriter.PendingWrite {
    public final int streamId;
    public final buffers.Payload payload;
    public final int padding;
    public final short weight;
    public final boolean exclusive;
    public final int flags;
    public final PriorityInfo priorityInfo;

    public WriteTask(
            StreamWriter outer,
            int streamId, buffers.Payload payload, int padding, short weight,
            boolean exclusive, int flags, PriorityInfo priorityInfo
    ) {
        // WriteTask is a StreamWriter inner class, so it must be bound to an outer writer
        // instance.
        outer.super();
        this.streamId = streamId;
        this.payload = payload;
        this.padding = padding;
        this.weight = weight;
        this.exclusive = exclusive;
        this.flags = flags;
        this.priorityInfo = priorityInfo;
    }

    @Override
    public final int getStreamId() {
        return streamId;
    }

    @Override
    public final void writeFrame(boolean endHeaders, channel.ChannelContext out, int remain, FrameWriter writer) {
        // Runs on every call, so chunks before endHeaders only accumulate into the aggregator.
        aggregator.add(out, remain, payload.size(), endHeaders);
        if (endHeaders) {
            // Sends the aggregated result and priorityInfo.derive((short) 1), not the stored
            // priorityInfo itself.
            writer.write(
                    payload, streamId, aggregator.result(), padding, weight,
                    exclusive, flags, priorityInfo.derive((short) 1)
            );
        }
    }
}
