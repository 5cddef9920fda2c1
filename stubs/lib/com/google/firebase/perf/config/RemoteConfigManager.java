// Stand-in for Firebase Performance's RemoteConfigManager (Firebase Performance is not on the class
// path): a(manager, fetched) is the step run when a remote config fetch completes; nothing is
// fetched here.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean fetched) {
    }
}
