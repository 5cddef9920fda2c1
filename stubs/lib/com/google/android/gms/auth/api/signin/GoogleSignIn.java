// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn, which needs
// Google Play services. Every sign-in yields the local test account that the stand-in server knows
// (player@example.com with the id token "local-test-id-token").
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String TEST_ID = "100000000000000000001";
    static final String TEST_EMAIL = "player@example.com";
    static final String TEST_ID_TOKEN = "local-test-id-token";

    static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Ignores the intent and always succeeds; the real call fails with an ApiException when
        // sign-in was cancelled.
        lastSignedIn = GoogleSignInAccount.zaa(TEST_ID, TEST_ID_TOKEN, TEST_EMAIL, "Local Player",
                "Local", "Player", null, Long.MAX_VALUE / 1000L, TEST_ID, new java.util.HashSet<>());
        return Tasks.forResult(lastSignedIn);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }
}
