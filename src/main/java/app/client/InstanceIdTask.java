/*
 * Runs one of two jobs picked by the constructor used. The (RuntimeComponent, AtomicReference)
 * form sets type 1, which looks up a flag for the current app id, stores it in the reference and
 * always notifies waiters. The FirebaseMessaging form sets type 2, which looks up the sender id,
 * resets the instance id and completes the TaskSource with null, or with the exception if any step
 * throws.
 */
package app.client;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.atomic.AtomicReference;

import instanceid.InstanceIdAccess;
import measurement.MeasurementRuntime;
import measurement.RuntimeComponent;
import measurement.WardrobeUiItem;
import messagingsupport.SenderIdLookup;
import tasks.TaskSource;

public final class InstanceIdTask implements Runnable {
    public InstanceIdTask(FirebaseMessaging fcmTask, TaskSource taskSource) {
        this.taskType = 2;
        this.owner = fcmTask;
        this.result = taskSource;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 1:
                // The lock is needed to call notify, and the finally block wakes waiters even when
                // the lookup throws.
                synchronized (((AtomicReference) this.owner)) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.owner;
                        RuntimeComponent component = (RuntimeComponent) this.result;
                        atomicReference.set(((MeasurementRuntime) component.runtime).flags.lookupFlag(((MeasurementRuntime) component.runtime).getAppInfoProvider().getAppId(), WardrobeUiItem.primarySetting));
                    } finally {
                        ((AtomicReference) this.owner).notify();
                    }
                }
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
                TaskSource taskSource = (TaskSource) this.result;
                firebaseMessaging.getClass();
                try {
                    InstanceIdAccess instanceId = firebaseMessaging.b;
                    SenderIdLookup.lookup(firebaseMessaging.a);
                    instanceId.reset();
                    taskSource.setResult(null);
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
        }
    }

    public InstanceIdTask(RuntimeComponent component, AtomicReference reference) {
        this.taskType = 1;
        this.result = component;
        this.owner = reference;
    }

    public final int taskType;
    /**
     * Holds the reference or the messaging instance, depending on taskType.
     */
    public Object owner;
    public Object result;
}
