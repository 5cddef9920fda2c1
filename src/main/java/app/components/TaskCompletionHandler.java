/*
 * Settles a pending job from a completion callback. first must be a JobSource and second a
 * WorkResult; onComplete gives the source either the error or the result. As a listener event, it
 * only type-checks the listener.
 */
package app.components;

import work.WorkResult;

public final class TaskCompletionHandler implements events.ListenerList.Event, completion.CompletionListener {
    public final int    kind;
    public final Object first;
    public final Object second;

    public TaskCompletionHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Exception e) {
        tasks.JobSource pending = (tasks.JobSource) first;
        WorkResult result = (WorkResult) second;

        base.Instance instance = holders.Instances.current;
        // A non-null exception takes precedence, and the result held in second is then not
        // delivered.
        if (e != null) {
            pending.setError(e);
        } else {
            pending.setResult(result);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Every kind only checks the listener's type.
        EventListener l = (EventListener) listener;
        switch (kind) {
            case 0:
                return;

            default:
                return;

        }
    }
}
