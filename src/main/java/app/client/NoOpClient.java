/*
 * Client that fills the API client and service connection interfaces with fixed answers: it needs
 * neither sign-in nor Play services, requires no scopes, has a minimum version of 0 and no
 * features, and returns no disconnect message. requestRemoteService and onSignOut do nothing.
 */
package app.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import checks.CmacBlocks;
import gmsapi.ApiDefinition;
import gmsbase.ApiFeature;
import gmsinternal.AccountAccessor;
import gmsinternal.BaseClient;

public final class NoOpClient implements ApiDefinition.PlayerBuilder, ServiceConnection {
    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void connect(BaseClient.ConnectionCallback connectionCallback) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void requestRemoteService(AccountAccessor accountAccessor, Set<Scope> set) {
    }

    @Override
    public final void disconnectWithReason(String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final String getEndpointPackage() {
        CmacBlocks.checkNotNull(null);
        throw null;
    }

    @Override
    public final void onSignOut(PixelCopyHelper pixelCopyHelper) {
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final boolean requiresPlayServices() {
        return false;
    }

    @Override
    public final Set<Scope> getRequiredScopes() {
        // Collections.emptySet is immutable, so callers cannot add scopes to it.
        return Collections.emptySet();
    }

    @Override
    public final int getMinVersion() {
        return 0;
    }

    @Override
    public final ApiFeature[] getFeatures() {
        // A new empty array is built on each call.
        return new ApiFeature[0];
    }

    @Override
    public final String getDisconnectMessage() {
        return null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        throw null;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        throw null;
    }
}
