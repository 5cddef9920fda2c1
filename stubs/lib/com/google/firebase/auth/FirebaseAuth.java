// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth, which needs Firebase's
// servers and Google Play services. No user is ever signed in through it, and the provider
// (Apple) sign-in flow fails at once.
package com.google.firebase.auth;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        return Tasks.forException(new UnsupportedOperationException("Provider sign-in is not available in this build"));
    }
}
