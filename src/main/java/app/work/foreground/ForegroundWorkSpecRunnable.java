/*
 * Loads a work spec by id and, if it is foreground work, registers it with the foreground
 * dispatcher. The dispatcher then tracks that spec's constraints along with the others. The
 * database read happens outside the lock, and only the dispatcher updates are synchronized.
 */
package app.work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import e5.WorkSpec;
import e5.WorkSpecDao;
import e5.WorkSpecDaoImpl;

public final class ForegroundWorkSpecRunnable implements Runnable {
    public final SystemForegroundDispatcher foregroundProcessor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundWorkSpecRunnable(SystemForegroundDispatcher foregroundProcessor, WorkDatabase workDatabase, String str) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkSpecDao workSpecDao = this.workDatabase.workSpecDao();
        String str = this.workSpecId;
        WorkSpec workSpec = ((WorkSpecDaoImpl) workSpecDao).getWorkSpec(str);
        // A missing or non-foreground spec leaves the dispatcher untouched.
        if (workSpec == null || !workSpec.isForeground()) {
            return;
        }
        // The map, the tracked set and the tracker are updated together under the dispatcher's
        // lock. The tracker is given the whole tracked collection again, not just the new spec.
        synchronized (this.foregroundProcessor.mLock) {
            this.foregroundProcessor.mWorkSpecById.put(this.workSpecId, workSpec);
            this.foregroundProcessor.mTrackedWorkSpecs.add(workSpec);
            SystemForegroundDispatcher foregroundProcessor = this.foregroundProcessor;
            foregroundProcessor.mConstraintsTracker.replace(foregroundProcessor.mTrackedWorkSpecs);
        }
    }
}
