// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), whose tokens come from
// Google's servers, which can't be reached here. It is the FirebaseInstanceIdInternal that the real
// Firebase Messaging library asks for its token, delete-token and new-token calls: it hands out a
// local token, kept in the app's preferences until it is deleted.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInstanceId implements FirebaseInstanceIdInternal {
    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String ID = "id";
    private static final String TOKEN = "token";

    private final SharedPreferences preferences;
    private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

    FirebaseInstanceId(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getId() {
        String id = preferences.getString(ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(ID, id).commit();
        }
        return id;
    }

    @Override
    public String getToken() {
        String token;
        boolean created = false;
        synchronized (this) {
            token = preferences.getString(TOKEN, null);
            if (token == null) {
                token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(TOKEN, token).commit();
                created = true;
            }
        }
        if (created) {
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
        }
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    /**
     * Ignores senderId and scope, which Firebase uses to pick the token to delete, and removes the
     * one stored token; the next getToken makes and announces a new one.
     */
    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        preferences.edit().remove(TOKEN).commit();
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }
}
