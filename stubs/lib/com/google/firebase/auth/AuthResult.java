// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (see FirebaseAuth).
package com.google.firebase.auth;

public interface AuthResult {
    AuthCredential getCredential();
}
