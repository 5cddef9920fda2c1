/*
 * Gathers three mode-driven roles. apply does nothing in mode 0; in any other mode it lists the
 * transport contexts that have at least one event. d builds a dn.q_2 from a JSON object, reading
 * the keys name, frames and importance. e creates a component for a wm.v_2 container: the
 * dynamic-links result in mode 0, the performance result in mode 1, and otherwise a ro.b_2 built
 * from every ro.d_2 in the container plus a lazily created shared ro.c_2.
 */
package app.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TransportContextReader implements n.a_2, ig.t_2.a_2, en.a_2.a_3, wm.e_2 {
    public final int mode;

    public TransportContextReader(int i) {
        this.mode = i;
    }

    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                k4.a_2 supportDatabase = (k4.a_2) obj;
                return null;
            default:
                // DISTINCT collapses the join to one row per context, so a context with three
                // events appears once. Rows are turned into the returned list by ig.t_2.Q using an
                // ig.m_2 mapper.
                String str = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                SQLiteDatabase database = (SQLiteDatabase) obj;
                yf.b_2 encoding = ig.t_2.R;
                // The array of bind arguments is empty because the query has no ? placeholders.
                String[] strArr = new String[0];
                return (List) ig.t_2.Q(database.rawQuery(str, strArr), new ig.m_2(0));
        }
    }

    public Object d(JsonReader jsonReader) {
        try {
            qn.d_2 encoder = en.a_2.a;
            dn.q_2.a_2 builder = new dn.q_2.a_2();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                nextName.getClass();
                // Keys may arrive in any order, and any key other than the three handled ones is
                // skipped with skipValue, so extra fields do not stop the parse.
                switch (nextName) {
                    case "name":
                        String nextString = jsonReader.nextString();
                        if (nextString != null) {
                            builder.a = nextString;
                            break;
                        } else {
                            throw new NullPointerException("Null name");
                        }
                    case "frames":
                        // Each array element is parsed by en.a_2.a until the array ends, and the
                        // collected list is wrapped in dn.b0_2.
                        ArrayList arrayList = new ArrayList();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            arrayList.add(en.a_2.a(jsonReader));
                        }
                        jsonReader.endArray();
                        builder.c = new dn.b0_2(arrayList);
                        break;
                    case "importance":
                        builder.b = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return builder.a();
        } catch (Throwable th) {
            // Any Throwable from the reader, including a checked IOException, leaves d unchanged
            // and unwrapped, even though d declares no exceptions.
            throw rethrow(th);
        }
    }

    public Object e(wm.v_2 container) {
        switch (this.mode) {
            case 0:
                return FirebaseDynamicLinkRegistrar.a(container);
            case 1:
                return FirebasePerfRegistrar.a(container);
            default:
                Set set = container.t(ro.d_2.class);
                ro.c_2 registry = ro.c_2.b;
                // Double-checked creation: the unsynchronized read skips locking once the instance
                // exists, and the second read under the class lock ensures that racing threads
                // create only one ro.c_2.
                if (registry == null) {
                    synchronized (ro.c_2.class) {
                        registry = ro.c_2.b;
                        if (registry == null) {
                            ro.c_2 created = new ro.c_2();
                            ro.c_2.b = created;
                            registry = created;
                        }
                    }
                }
                return new ro.b_2(set, registry);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // RuntimeException return type exists only so callers can write throw rethrow(th).
        throw (T) thrown;
    }
}
