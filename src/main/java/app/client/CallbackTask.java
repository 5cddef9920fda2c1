/*
 * Runs one of three jobs chosen by taskType, with target, callback and payload cast to types that
 * depend on it. Type 0 brings a LifecycleCallback up to the step a LifecycleFragment has already
 * recorded. Type 1 writes or removes a user property through the measurement engine. Any other
 * value asks the measurement service for the app instance id and publishes it through an
 * AtomicReference that other threads wait on.
 */
package app.client;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import checks.CmacBlocks;
import measurement.AppInfo;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.PropertyTaskHost;
import measurement.ServiceConnectionClient;
import measurement.UserPropertyRecord;

public final class CallbackTask implements Runnable {
    public CallbackTask(Object target, Object callback, Object payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Bundle bundle = null;
        switch (i) {
            case 0:
                // Replays every lifecycle step the fragment has already gone through.
                LifecycleFragment lifecycleFragment = (LifecycleFragment) this.target;
                // Steps are checked in ascending order, so a fragment at state 3 replays c with
                // the saved bundle, then f, then d, but not g.
                if (lifecycleFragment.lifecycleState > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.callback;
                    Bundle savedState = lifecycleFragment.savedState;
                    // payload is the key this callback's state was saved under; with no saved
                    // state the callback gets null.
                    lifecycleCallback.c(savedState != null ? savedState.getBundle((String) this.payload) : bundle);
                }
                if (((LifecycleFragment) this.target).lifecycleState >= 2) {
                    ((LifecycleCallback) this.callback).f();
                }
                if (((LifecycleFragment) this.target).lifecycleState >= 3) {
                    ((LifecycleCallback) this.callback).d();
                }
                if (((LifecycleFragment) this.target).lifecycleState >= 4) {
                    ((LifecycleCallback) this.callback).g();
                }
                if (((LifecycleFragment) this.target).lifecycleState >= 5) {
                    ((LifecycleCallback) this.callback).getClass();
                }
                return;
            case 1:
                ((PropertyTaskHost) this.target).engine.ensureReady();
                UserPropertyRecord record = (UserPropertyRecord) this.callback;
                AppInfo appInfo = (AppInfo) this.payload;
                // A null value means the property is removed rather than stored.
                if (record.getValue() == null) {
                    ((PropertyTaskHost) this.target).engine.removeProperty(record, appInfo);
                    return;
                } else {
                    ((PropertyTaskHost) this.target).engine.storeProperty(record, appInfo);
                    return;
                }
            default:
                // Every path wakes the threads waiting on the reference.
                synchronized (((AtomicReference) this.callback)) {
                    try {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // Without analytics storage consent, the cached and persisted ids are
                            // cleared and the reference is set to null.
                            if (((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getSettingsStore().getConsent().allowsAnalyticsStorage()) {
                                ServiceConnectionClient client = (ServiceConnectionClient) this.target;
                                MeasurementService service = client.service;
                                // With no bound service, only an error is logged and the reference
                                // keeps its previous value.
                                if (service == null) {
                                    ((MeasurementRuntime) client.runtime).getLog().error.log("Failed to get app instance id");
                                } else {
                                    CmacBlocks.checkNotNull((AppInfo) this.payload);
                                    ((AtomicReference) this.callback).set(service.getAppInstanceId((AppInfo) this.payload));
                                    // A non-null id is also copied into the identity cache and the
                                    // settings store; the service is marked as used whether or not
                                    // an id came back.
                                    String str = (String) ((AtomicReference) this.callback).get();
                                    if (str != null) {
                                        ((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getIdentityCache().appInstanceId.set(str);
                                        ((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getSettingsStore().appInstanceIdPref.store(str);
                                    }
                                    ((ServiceConnectionClient) this.target).markServiceUsed();
                                }
                            } else {
                                ((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getLog().notice.log("Analytics storage consent denied; will not get app instance id");
                                ((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getIdentityCache().appInstanceId.set(null);
                                ((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getSettingsStore().appInstanceIdPref.store(null);
                                ((AtomicReference) this.callback).set(null);
                            }
                            ((AtomicReference) this.callback).notify();
                            return;
                        } catch (RemoteException e) {
                            ((MeasurementRuntime) ((ServiceConnectionClient) this.target).runtime).getLog().error.logWithValue("Failed to get app instance id", e);
                            ((AtomicReference) this.callback).notify();
                            // A RemoteException is logged and waiters are still woken, with the
                            // reference left unchanged.
                            return;
                        }
                    } catch (Throwable th) {
                        ((AtomicReference) this.callback).notify();
                        throw th;
                    }
                }
        }
    }

    /**
     * Selects the branch in run: 0, 1, or any other value.
     */
    public final int taskType;
    public final Object target;
    public final Object callback;
    public final Object payload;
}
