/*
 * Serves several callback roles chosen by constructor and variant, all sharing the single values
 * field. Integer variants other than 4 start with an ArrayList that addValue and addEntry append
 * to and that toString prints for variant 5. The StatusCallback constructor sets variant 2 for
 * onError and onResponse. Other uses treat values as a visitor list in applyAll or as a Session in
 * onConnected. Each method casts values to the type it expects, so it must be called on an
 * instance whose values holds that type.
 */
package app.ui.binding;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import builder.Builder;
import app.client.ResultCallback;
import connection.ClientApi.ConnectionHandle;
import keyset.AccountInfo;
import app.keyset.BlockCipher;
import keyset.Connection;
import keyset.Listener;
import app.keyset.Request;
import keyset.Session;
import app.keyset.StatusCallback;
import scope.Scope;
import statusutil.StatusMapper;
import updates.Update;
import visitor.Visitor;

public final class ValueCollector implements BlockCipher, ResultCallback {
    public Object values;
    public final int variant;

    public ValueCollector(int i) {
        this.variant = i;
        switch (i) {
            case 4:
                // Variant 4 leaves the values unset.
                return;
            case 5:
                this.values = new ArrayList();
                return;
            default:
                this.values = new ArrayList();
                return;
        }
    }

    /**
     * Appends String.valueOf(t), so a null argument becomes the text "null".
     */
    public final void addValue(Object t) {
        String value = String.valueOf(t);
        ((ArrayList) this.values).add(value);
    }

    /**
     * Appends key=value text; addEntry("size", 3) adds "size=3".
     */
    public final void addEntry(String str, Object t) {
        String values = str + "=" + t;
        ((ArrayList) this.values).add(values);
    }

    public ValueCollector(StatusCallback statusCallback) {
        this.variant = 2;
        this.values = statusCallback;
    }

    @Override
    public final void onError(String str) {
        // The message is mapped to a Status before being reported as a failure.
        Status status = StatusMapper.toStatus(str);
        ((StatusCallback) this.values).onFailure(status);
    }

    /**
     * Runs each visitor once in list order, giving each a fresh editor prepared before visiting.
     * The size is read once, so the list must not change length during the loop. The same value
     * reference is returned.
     */
    public final Object applyAll(Scope scope, Object value, Builder builder) {
        int size = ((List<Visitor>) this.values).size();

        for (int i = 0; i < size; ++i) {
            Visitor visitor = ((List<Visitor>) this.values).get(i);
            Builder.Editor editor = builder.newEditor();
            editor.prepare();
            visitor.visit(editor, scope, value);
        }

        return value;
    }

    @Override
    public final void onConnected(ConnectionHandle connectionHandle, Object t) {
        // Installs a listener wrapping the session and the update before sending the session's
        // request with its options.
        Session session = (Session) this.values;
        Connection connection = (Connection) connectionHandle;

        Update listener = (Update) t;
        session.listener = new Listener(session, listener);
        connection.service().send(session.request, session.options);
    }

    @Override
    public final void onResponse(Request request) {
        AccountInfo accountInfo = (AccountInfo) request;
        StatusCallback statusCallback = (StatusCallback) this.values;
        String info = accountInfo.info;
        // A RemoteException is logged and not rethrown, so the caller sees no failure.
        try {
            statusCallback.service.sendAccountInfo(info);
        } catch (RemoteException e) {
            statusCallback.logger.error("RemoteException when sending set account info response.", e);
        }
    }

    @Override
    public final String toString() {
        // Only variant 5 prints the collected list; other variants use Object.toString.
        switch (this.variant) {
            case 5:
                return ((ArrayList) this.values).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores values as given, with a type fixed by the caller for the role it will play.
     */
    public ValueCollector(int variant, Object values) {
        this.variant = variant;
        this.values = values;
    }
}
