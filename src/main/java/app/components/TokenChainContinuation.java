package app.components;

/**
 * Continuation that stores a fetched settings snapshot unless the active one already has the same
 * stamp.
 */
public final class TokenChainContinuation implements events.ListenerList.Event, tasks.JobStep {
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
        EventListener l = (EventListener) listener;
    }

    @Override
    public final Object apply(tasks.Job task) {
        settings.SettingsManager manager = (settings.SettingsManager) provider;
        tasks.Job fetched = (tasks.Job) userTask;
        tasks.Job current = (tasks.Job) tokenTask;
        tasks.Job result;
        // A failed fetch or a null result completes with FALSE and writes nothing.
        if (fetched.isSuccessful() && fetched.getResult() != null) {
            cache.SettingsSnapshot latest = (cache.SettingsSnapshot) fetched.getResult();
            // If the active-snapshot job failed, the comparison is skipped and the write goes
            // ahead.
            if (current.isSuccessful()) {
                cache.SettingsSnapshot active = (cache.SettingsSnapshot) current.getResult();
                // nothing to store when the active snapshot carries the same stamp
                if (active != null && latest.stamp.equals(active.stamp)) {
                    return tasks.Jobs.completed(Boolean.FALSE);
                }
            }
            cache.SettingsCache store = manager.store;
            // The write and store steps run on the store executor, then the finish step runs on
            // the manager's callback executor, in that order.
            result = tasks.Jobs.call(store.executor, new cache.WriteCall(store, latest))
                    .thenJob(store.executor, new cache.StoreStep(store, latest))
                    .thenStep(manager.callbackExecutor, new steps.FinishStep(manager));
        } else {
            result = tasks.Jobs.completed(Boolean.FALSE);
        }
        return result;
    }
}
