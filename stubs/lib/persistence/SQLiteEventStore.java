// Stand-in for the Firebase transport runtime's SQLite event store (its Function type and encoding
// constant are not public in the library on the class path) under the name the recovered code
// imports: dropped events are counted per reason and log source.
package persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

public class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    public final Map<String, Long> droppedEvents = new HashMap<>();

    public interface Function {
        Object apply(Object input);
    }

    /**
     * Sums go to this in-memory map by source and reason, not to a SQLite table as in the library.
     */
    public void recordLogEventDropped(long eventsDropped, LogEventDropped.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long count = droppedEvents.get(key);
        droppedEvents.put(key, (count == null ? 0L : count) + eventsDropped);
    }
}
