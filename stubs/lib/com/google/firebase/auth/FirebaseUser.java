// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (see FirebaseAuth).
package com.google.firebase.auth;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract Task<AuthResult> startActivityForReauthenticateWithProvider(Activity activity, FederatedAuthProvider provider);
}
