/*
 * One class with several roles, picked by constructor. bind builds kind 0, a view holder that
 * stores the root, avatar and username in primary, secondary and tertiary. The kind 3 constructor
 * makes a callback: onResult sends an ActionRequest for the returned request's id through the
 * client's backend, and onError turns an error message into a Status for the StatusCallback. apply
 * acts as a continuation after a token fetch, with the messaging instance, a sender id and a
 * cached token entry in the three slots. It stores the new token, announces it when it changed,
 * and returns it as a completed task.
 */
package app.ui.binding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;
import com.google.android.gms.common.api.Status;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.a_2;

import core.AppInstance;
import fcm.AppMetadata;
import fcm.IntentDispatcher;
import app.keyset.ApiClient;
import app.keyset.BlockCipher;
import app.keyset.IdentifiedRequest;
import app.keyset.Request;
import app.keyset.StatusCallback;
import listeners.ResultListener;
import requests.ActionRequest;
import status.StatusMapper;
import tasks.PendingTask;
import tasks.PendingTasks;
import tasks.ResultContinuation;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the user item layout; also serves as a callback whose fields depend on {@link #kind}.
 */
public final class UserItemBinding implements BlockCipher, ResultContinuation {

    /**
     * These slots hold different types depending on the role; each method casts them to the types
     * its constructor stored.
     */
    public Object primary;
    public Object secondary;

    public Object tertiary;

    public final int kind;

    /**
     * Requires the kind 3 layout, where secondary is the StatusCallback. The message is mapped to
     * a Status before it is handed on.
     */
    @Override
    public final void onError(String x) {
        StatusCallback callback = (StatusCallback) secondary;

        Status status = StatusMapper.fromMessage(x);
        callback.onStatus(status);
    }

    /**
     * The request must be an IdentifiedRequest. Its id, the string in primary and the fixed value
     * 1 form the ActionRequest. The reply is routed back to this object through a ResultListener
     * built with 2.
     */
    @Override
    public final void onResult(Request request) {
        IdentifiedRequest voucher = (IdentifiedRequest) request;

        ActionRequest usePrize = new ActionRequest(voucher.id, 1, (String) primary);

        ApiClient client = (ApiClient) tertiary;
        android.support.v4.media.b_2 cipher = (android.support.v4.media.b_2) client.backend;

        cipher.c2(usePrize, new ResultListener(2, this));
    }

    /**
     * General constructor: the kind is whatever the caller passes, and the slots are stored as
     * given.
     */
    public UserItemBinding(@NonNull Object primary, Object secondary, Object tertiary, int k) {
        this.kind = k;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Requires the avatar and the username. id holds the last id tried, so the exception names the
     * first missing view.
     */
    public static UserItemBinding bind(@NonNull View rootView) {
        int id = R.id.image_user_avatar;
        ShapeableImageView imageUserAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageUserAvatar != null) {
            id = R.id.text_view_username;
            TextView textViewUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewUsername != null) {
                return new UserItemBinding((ConstraintLayout) rootView, imageUserAvatar,
                        textViewUsername, 0);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Expects primary to be the FirebaseMessaging instance, secondary the sender id and tertiary
     * the cached token entry, which may be null. The incoming token must be a String.
     */
    @Override
    public final PendingTask apply(@Nullable Object token) {
        FirebaseMessaging instance = (FirebaseMessaging) primary;
        String tokenInputString = (String) token;
        String senderId = (String) secondary;
        a_2.a_3 cachedToken = (a_2.a_3) tertiary;
        a_2 tokenStore = FirebaseMessaging.c(instance.d);
        String instanceId = instance.d();
        String instanceCacheId;
        AppMetadata installations = instance.j;
        // The version info is loaded at most once, under the metadata's own lock, and the
        // resulting versionCode goes into the stored token entry.
        synchronized (installations) {
            if (installations.versionCode == null) installations.loadVersionInfo();
            instanceCacheId = installations.versionCode;
        }
        // The entry is written under the store's lock, keyed by instance id and sender id. commit
        // writes synchronously. If a_2.a_3.a returns null, nothing is stored.
        synchronized (tokenStore) {
            String encodedToken = a_2.a_3.a(
                    System.currentTimeMillis(), tokenInputString, instanceCacheId);
            if (encodedToken != null) {
                SharedPreferences.Editor editor = tokenStore.a.edit();
                String key = a_2.a(instanceId, senderId);
                editor.putString(key, encodedToken);
                editor.commit();
            }
        }
        // Only a new or changed token triggers a notification. For example, when the cached entry
        // already holds the same token, no intent is sent.
        if (cachedToken == null || !tokenInputString.equals(cachedToken.a)) {
            AppInstance application = instance.a;
            application.ensureActive();
            // Only the app named "[DEFAULT]" dispatches the NEW_TOKEN intent; other apps just
            // store the token.
            if ("[DEFAULT]".equals(application.name)) {
                // Level 3 is Log.DEBUG, so the message is only built when debug logging is enabled
                // for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    application = instance.a;
                    application.ensureActive();
                    String msg = String.valueOf(application.name);
                    Log.d("FirebaseMessaging", msg.length() != 0
                            ? "Invoking onNewToken for app: ".concat(msg)
                            : new String("Invoking onNewToken for app: "));
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", tokenInputString);
                new IntentDispatcher(instance.d).dispatch(intent);
            }
        }

        // The same token is returned whether or not it was stored or announced.
        return PendingTasks.completed(tokenInputString);
    }

    /**
     * Callback role with kind 3: the client goes into tertiary, the string that onResult sends
     * into primary, and the StatusCallback that onError reports to into secondary.
     */
    public UserItemBinding(ApiClient client, String s, StatusCallback callback) {
        kind = 3;

        this.tertiary = client;
        this.primary = s;
        this.secondary = callback;
    }
}
