// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (see FirebaseAuth).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
