/*
 * Acts as a BlockCipher callback that, once a user-list request completes, passes the first user
 * on to ApiClient.process together with its stored collaborators, or reports an error to the
 * wrapped callback. Its five untyped fields also serve as plain holders of layout views under two
 * other constructors; only the ApiClient constructor fills them with the types that onResult and
 * onError cast to.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.keyset.ApiClient;
import app.keyset.AuthRequest;
import app.keyset.BlockCipher;
import app.keyset.IdentifiedRequest;
import app.keyset.Request;
import app.keyset.StatusCallback;
import app.keyset.User;
import app.keyset.UserListRequest;

public final class TeamScorePresenter implements BlockCipher {
    public final Object callback;
    public final Object status;
    public final Object request;
    public final Object auth;
    public final Object client;

    public TeamScorePresenter(ConstraintLayout layout, ImageView imageView, PlayerView playerView, TextView textView, TextView secondTextView) {
        this.callback = layout;
        this.status = imageView;
        this.request = playerView;
        this.auth = textView;
        this.client = secondTextView;
    }

    /**
     * Passes the reason straight to the wrapped callback without handling it here.
     */
    @Override // app.keyset.BlockCipher
    public final void onError(String reason) {
        ((BlockCipher) this.callback).onError(reason);
    }

    @Override // app.keyset.BlockCipher
    public final void onResult(Request request) {
        // The request must be a UserListRequest; any other Request type throws ClassCastException.
        List<User> users = ((UserListRequest) request).result.users;
        // Null and empty lists are both reported as "No users"; with three users, only
        // users.get(0) is passed on.
        if (users == null || users.isEmpty()) {
            ((BlockCipher) this.callback).onError("No users");
        } else {
            // The stored status, request and auth objects are passed through unchanged with the
            // chosen user.
            ApiClient.process((ApiClient) this.client, (StatusCallback) this.status, (BlockCipher) this.callback, users.get(0), (IdentifiedRequest) this.request, (AuthRequest) this.auth);
        }
    }

    /**
     * Second view constructor: the progress bar goes into client and the text view into auth,
     * unlike the first, which puts its first text view into auth.
     */
    public TeamScorePresenter(ConstraintLayout layout, MaterialButton materialButton, EditText editText, ProgressBar progressBar, TextView textView) {
        this.callback = layout;
        this.status = materialButton;
        this.request = editText;
        this.client = progressBar;
        this.auth = textView;
    }

    public TeamScorePresenter(ApiClient apiClient, StatusCallback statusCallback, BlockCipher blockCipher, IdentifiedRequest identifiedRequest, AuthRequest authRequest) {
        this.client = apiClient;
        this.callback = blockCipher;
        this.status = statusCallback;
        this.request = identifiedRequest;
        this.auth = authRequest;
    }
}
