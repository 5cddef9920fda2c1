/*
 * Decides, once a task finishes, whether a freshly fetched config should be written as the
 * activated one. provider is the remote config manager, userTask the fetch and tokenTask the
 * currently active config. then returns a Task that yields Boolean FALSE when there is nothing
 * new, or a chained write, store and finish sequence otherwise. invoke only type-checks the
 * listener as Player.Listener.
 */
package app.components;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TokenChainContinuation implements ListenerSet.Event, Continuation {
    public final Object userTask;
    public final Object provider;
    public final Object tokenTask;

    public TokenChainContinuation(Object provider, Object userTask, Object tokenTask) {
        this.provider = provider;
        this.userTask = userTask;
        this.tokenTask = tokenTask;
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        Player.Listener l = (Player.Listener) listener;
    }

    @Override
    public final Object then(Task task) {
        remoteconfig.RemoteConfig manager = (remoteconfig.RemoteConfig) provider;
        Task fetched = (Task) userTask;
        Task current = (Task) tokenTask;
        Task result;
        // A failed fetch or a null fetched result both skip to FALSE without touching the cache.
        if (fetched.isSuccessful() && fetched.getResult() != null) {
            configdata.ConfigContainer latest = (configdata.ConfigContainer) fetched.getResult();
            // If reading the active config failed, the fetched config is written anyway.
            if (current.isSuccessful()) {
                configdata.ConfigContainer active = (configdata.ConfigContainer) current.getResult();
                // nothing to store when the active snapshot carries the same stamp
                if (active != null && latest.stamp.equals(active.stamp)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            remoteconfig.ConfigCache store = manager.activatedConfigs;
            // Each step runs only after the previous one succeeds. The write and store steps run
            // on the cache's executor and the last step on the manager's executor.
            result = Tasks.call(store.executor, new cache.WriteCall(store, latest))
                    .onSuccessTask(store.executor, new cache.StoreStep(store, latest))
                    .onSuccessTask(manager.executor, new steps.FinishStep(manager));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }
}
