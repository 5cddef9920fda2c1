/*
 * Runs one of five jobs chosen by taskType, with owner and payload cast to types that depend on
 * it. Type 0 finishes sign-in for a SignInCoordinator, type 1 closes a tracked session, type 2
 * evaluates a flag and hands it back through an AtomicReference, and type 3 pushes the current
 * screen to the measurement service. Any other value runs an operation on the asset pack state
 * store with a Bundle and may then drain the extraction queue. The two constructors take the same
 * values in different orders, so argument order decides which object becomes owner and which
 * becomes payload.
 */
package app.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.keyset.SessionEntry;
import app.keyset.SessionTracker;
import app.keyset.TaggedLogger;

import assetpacks.AssetPackService;
import assetpacks.ChunkExtractionTask;
import assetpacks.ExtractionException;
import assetpacks.ExtractionTask;
import assetpacks.ExtractorLoop;
import assetpacks.PackPatchTask;
import assetpacks.PackSessionStore;
import assetpacks.PackStateStore;
import assetpacks.PackStateUpdateTask;
import assetpacks.SliceMergeTask;
import assetpacks.SliceVerificationTask;
import assetpacks.SpinnerBinding;

import checks.CmacBlocks;

import gmsbase.ConnectionOutcome;

import gmsinternal.AccountAccessor;
import gmsinternal.AccountAccessorProxy;
import gmsinternal.BaseClient;
import gmsinternal.ResolveAccountReply;

import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.RuntimeComponent;
import measurement.ScreenInfo;
import measurement.ServiceConnectionClient;
import measurement.WardrobeUiItem;

import operations.BoundOperation;

import signin.SignInReply;

public final class TaskDispatcher implements Runnable {
    public final Object owner;
    public final int taskType;
    public final Object payload;

    public TaskDispatcher(Object obj, int i, Object obj2) {
        this.taskType = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                SignInCoordinator coordinator = (SignInCoordinator) this.owner;
                SignInReply reply = (SignInReply) this.payload;
                ConnectionOutcome outcome = reply.connectionResult;
                // A sign-in failure goes straight to the callbacks; success still needs a
                // successful account resolution.
                if (outcome.errorCode == 0) {
                    ResolveAccountReply accountReply = reply.accountReply;
                    CmacBlocks.checkNotNull(accountReply);
                    ConnectionOutcome accountOutcome = accountReply.connectionResult;
                    // A sign-in that succeeds while account resolution fails is logged with
                    // Log.wtf, reported with the resolution outcome, and the client is
                    // disconnected before returning.
                    if (!(accountOutcome.errorCode == 0)) {
                        String valueOf = String.valueOf(accountOutcome);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        ((DiscoveryPresenterApi) coordinator.callbacks).handleConnectionFailure(accountOutcome);
                        ((BaseClient) coordinator.client).disconnect();
                        return;
                    }
                    SignInCallbacks callbacks = coordinator.callbacks;
                    AccountAccessor accessor = null;
                    IBinder binder = accountReply.accessorBinder;
                    // The accessor is the local binder interface when the binder offers one,
                    // otherwise a proxy that forwards calls over the binder; a null binder leaves
                    // it null.
                    if (binder != null) {
                        int marker = AccountAccessor.Stub.initMarker;
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new AccountAccessorProxy(binder);
                        }
                    }
                    Set<Scope> scopes = coordinator.scopes;
                    DiscoveryPresenterApi presenter = (DiscoveryPresenterApi) callbacks;
                    presenter.getClass();
                    // Both accessor and scopes are required. They are kept on the presenter and,
                    // if it is already connected, the remote service is requested at once;
                    // otherwise the presenter fails with ConnectionOutcome code 4.
                    if (accessor != null && scopes != null) {
                        presenter.accountAccessor = accessor;
                        presenter.scopes = scopes;
                        if (presenter.connected) {
                            presenter.client.requestRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        presenter.handleConnectionFailure(new ConnectionOutcome(4));
                    }
                } else {
                    ((DiscoveryPresenterApi) coordinator.callbacks).handleConnectionFailure(outcome);
                }
                ((BaseClient) coordinator.client).disconnect();
                return;
            case 1:
                SessionTracker sessionTracker = (SessionTracker) this.payload;
                String str = (String) this.owner;
                // str is the session key; an unknown key is ignored, and a session not yet done is
                // finished before removal.
                SessionEntry sessionEntry = sessionTracker.sessions.get(str);
                if (sessionEntry != null) {
                    if (!sessionEntry.done) {
                        sessionTracker.finish(str);
                    }
                    sessionTracker.remove(str);
                }
                return;
            case 2:
                // The monitor is held so notify can wake waiters, and the finally block wakes them
                // even if evaluation throws.
                synchronized (((AtomicReference) this.payload)) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.payload;
                        RuntimeComponent component = (RuntimeComponent) this.owner;
                        atomicReference.set(((MeasurementRuntime) component.runtime).flags.evaluateFlag(((MeasurementRuntime) component.runtime).getAppInfoProvider().getAppId(), WardrobeUiItem.secondarySetting));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 3:
                ServiceConnectionClient screenClient = (ServiceConnectionClient) this.owner;
                MeasurementService screenService = screenClient.service;
                // With no bound service, only an error is logged.
                if (screenService == null) {
                    ((MeasurementRuntime) screenClient.runtime).getLog().error.log("Failed to send current screen to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ScreenInfo screenInfo = (ScreenInfo) this.payload;
                        // A null payload sends screen id 0 with null name and class. Either call
                        // is followed by marking the service used, which a RemoteException skips.
                        if (screenInfo == null) {
                            screenService.setCurrentScreen(0L, null, null, ((MeasurementRuntime) screenClient.runtime).context.getPackageName());
                        } else {
                            screenService.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, ((MeasurementRuntime) screenClient.runtime).context.getPackageName());
                        }
                        ((ServiceConnectionClient) this.owner).markServiceUsed();
                    } catch (RemoteException e) {
                        ((MeasurementRuntime) ((ServiceConnectionClient) this.owner).runtime).getLog().error.logWithValue("Failed to send current screen to the service", e);
                    }
                }
                return;
            default:
                AssetPackService assetPackService = (AssetPackService) this.payload;
                Bundle bundle = (Bundle) this.owner;
                PackStateStore stateStore = assetPackService.stateStore;
                stateStore.getClass();
                // The state store runs operation 10 with the bundle; the extractor loop starts
                // only when it returns true.
                if ((Boolean) stateStore.execute(new BoundOperation(stateStore, 10, bundle))) {
                    ExtractorLoop extractorLoop = assetPackService.extractor;
                    extractorLoop.getClass();
                    TaggedLogger logger = ExtractorLoop.LOG;
                    logger.info("Run extractor loop");
                    // compareAndSet lets only one caller run the loop at a time; a concurrent
                    // caller logs a warning and returns.
                    if (extractorLoop.looping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask task;
                            // A failure to fetch the next task ends the loop. When it names a
                            // session (id 0 or above), that session is first marked failed and its
                            // failure handled.
                            try {
                                task = extractorLoop.taskQueue.next();
                            } catch (ExtractionException e2) {
                                ExtractorLoop.LOG.error("Error while getting next extraction task: %s", e2.getMessage());
                                if (e2.sessionId >= 0) {
                                    ((PackSessionStore) extractorLoop.sessionStore.get()).markFailed(e2.sessionId);
                                    extractorLoop.handleFailure(e2.sessionId, e2);
                                }
                                task = null;
                            }
                            // A null task, from the queue or from a failed fetch, ends the loop.
                            if (task == null) {
                                break;
                            }
                            try {
                                // Tasks are routed by runtime type to the matching handler; an
                                // unknown type is only logged.
                                if (task instanceof ChunkExtractionTask) {
                                    extractorLoop.chunkExtractor.process((ChunkExtractionTask) task);
                                } else if (task instanceof SliceVerificationTask) {
                                    extractorLoop.sliceVerifier.process((SliceVerificationTask) task);
                                } else if (task instanceof SpinnerBinding) {
                                    extractorLoop.bindingHandler.process((SpinnerBinding) task);
                                } else if (task instanceof SliceMergeTask) {
                                    extractorLoop.sliceMerger.process((SliceMergeTask) task);
                                } else if (task instanceof PackPatchTask) {
                                    extractorLoop.packPatcher.process((PackPatchTask) task);
                                } else if (task instanceof PackStateUpdateTask) {
                                    extractorLoop.stateUpdater.process((PackStateUpdateTask) task);
                                } else {
                                    ExtractorLoop.LOG.error("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception e3) {
                                // A failing task marks only its own session failed, and the loop
                                // goes on with the next task.
                                ExtractorLoop.LOG.error("Error during extraction task: %s", e3.getMessage());
                                ((PackSessionStore) extractorLoop.sessionStore.get()).markFailed(task.sessionId);
                                extractorLoop.handleFailure(task.sessionId, e3);
                            }
                        }
                        // Cleared once the loop ends so a later call can start it again.
                        extractorLoop.looping.set(false);
                        return;
                    }
                    logger.warning("runLoop already looping; return");
                }
                return;
        }
    }

    /**
     * Same as the other constructor, but takes payload first and owner second.
     */
    public TaskDispatcher(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.payload = obj;
        this.owner = obj2;
    }
}
