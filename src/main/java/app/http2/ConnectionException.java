/*
 * Exceptions for HTTP/2-style failures that carry an ErrorCode and a non-zero shutdownHint.
 * Stream-scoped subclasses use hint 1 and connection-scoped ones use 3. The factories format
 * messages with String.format, and createForStream picks the scope from the stream id.
 * CompositeException gathers several StreamExceptions and can be iterated over them.
 */
package app.http2;

import java.util.ArrayList;
import java.util.Iterator;

public class ConnectionException extends Exception {
    /**
     * Zero marks "no hint", so every constructor that takes a hint rejects 0.
     */
    public static final int NO_HINT;
    public final ErrorCode errorCode;
    public final int shutdownHint;

    static {
        NO_HINT = 0;
    }

    public ConnectionException(String msg) {
        // Suppression is disabled and the stack trace stays writable.
        super(msg, null, false, true);
        this.errorCode = ErrorCode.COMPRESSION_ERROR;
        this.shutdownHint = 3;
    }

    public static ConnectionException create(ErrorCode error, String format, Object... args) {
        return new ConnectionException(error, String.format(format, args), 3);
    }

    public static ConnectionException createWithCause(
            ErrorCode error, Throwable cause,
            String format, Object... args
    ) {
        return new ConnectionException(error, String.format(format, args), cause, 3);
    }

    public static ConnectionException createCompression(String msg) {
        ErrorCode error = ErrorCode.COMPRESSION_ERROR;
        logging.Logger logger = platform.Platform.LOGGER;
        // Both branches give COMPRESSION_ERROR with hint 3. On Java 7 and later the result has
        // suppression disabled.
        return platform.PlatformInfo.javaVersion >= 7
                ? new ConnectionException(msg)
                : new ConnectionException(error, msg, 3);
    }

    public static ConnectionException createForStream(
            int streamId, ErrorCode error,
            String format, Object... args
    ) {
        // Stream id 0 yields a connection-level exception with hint 3. Any other id, for example
        // 5, yields a StreamException with hint 1.
        return streamId == 0
                ? create(error, format, args)
                : new StreamException(streamId, error, String.format(format, args));
    }

    /**
     * No message is passed to super, so getMessage() is null. This is the only constructor that
     * rejects a null errorCode.
     */
    public ConnectionException(ErrorCode errorCode, int shutdownHint) {
        if (errorCode == null) throw new NullPointerException("error");
        this.errorCode = errorCode;
        if (shutdownHint == 0) throw new NullPointerException("shutdownHint");
        this.shutdownHint = shutdownHint;
    }

    public ConnectionException(ErrorCode errorCode, String message) {
        this(errorCode, message, 3);
    }

    public ConnectionException(ErrorCode errorCode, String message, int shutdownHint) {
        super(message);
        this.errorCode = errorCode;
        if (shutdownHint == 0) throw new NullPointerException("shutdownHint");
        this.shutdownHint = shutdownHint;
    }

    public ConnectionException(
            ErrorCode errorCode, String message,
            Throwable cause, int shutdownHint
    ) {
        super(message, cause);
        this.errorCode = errorCode;
        if (shutdownHint == 0) throw new NullPointerException("shutdownHint");
        this.shutdownHint = shutdownHint;
    }

    public static final class CompositeException extends ConnectionException implements Iterable<StreamException> {
        /**
         * Callers add to this public list directly. The iterator hands elements out as
         * StreamException, so only StreamException instances belong here.
         */
        public final ArrayList errors = new ArrayList(4);

        public CompositeException(ErrorCode errorCode) {
            super(errorCode, 1);
        }

        @Override
        public final Iterator<StreamException> iterator() {
            return errors.iterator();
        }
    }

    public static final class ResetException extends StreamException {
        public final boolean endStream;

        public ResetException(int streamId, String message, boolean endStream) {
            // The error code is always PROTOCOL_ERROR, and endStream is kept for the handler.
            super(streamId, ErrorCode.PROTOCOL_ERROR, message);
            this.endStream = endStream;
        }
    }

    public static class StreamException extends ConnectionException {
        public final int streamId;

        public StreamException(int streamId, ErrorCode error, String message) {
            // Hint 1 marks a stream-scoped failure, as opposed to hint 3 for connection-scoped
            // ones.
            super(error, message, 1);
            this.streamId = streamId;
        }

        public StreamException(int streamId, ErrorCode errorCode, String message, Throwable cause) {
            super(errorCode, message, cause, 1);
            this.streamId = streamId;
        }
    }

    public static final class ProtocolException extends ConnectionException {
        public ProtocolException(String message) {
            super(ErrorCode.PROTOCOL_ERROR, message, 3);
        }
    }
}
