// Stand-in for Firebase Auth's com.google.firebase.auth.OAuthCredential (see FirebaseAuth).
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();
}
