/*
 * Prepares WorkManager and the network for a test: clears WorkManagerImpl's two static instances
 * so the next use builds one on this test's application, then gives the active network internet
 * and validated capabilities.
 */
package com.rensafen.tfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * WorkManager for one test: its instance, kept in statics across tests, is dropped so the next use
 * builds one on this test's application (with the app's worker factory); and the active network is
 * marked validated, as a device's is, since work that needs a connection waits for that and
 * Robolectric's network has no capabilities.
 */
final class UploadWork {
    private UploadWork() {}

    static void online(Application application) throws ReflectiveOperationException {
        // Field names as WorkManagerImpl declares them; a renamed field makes getDeclaredField
        // throw and the call fail.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attached to whatever getActiveNetwork returns, so work that needs a connection sees one
        // that is validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
