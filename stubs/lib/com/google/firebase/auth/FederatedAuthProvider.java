// Stand-in for Firebase Auth's com.google.firebase.auth.FederatedAuthProvider (see FirebaseAuth).
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
}
