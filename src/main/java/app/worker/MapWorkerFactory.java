/*
 * WorkManager factory that looks up a worker provider by the requested worker class name in an
 * injected map and builds the worker through it.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

import androidx.work.WorkerFactory;

public final class MapWorkerFactory extends WorkerFactory {
    public final Map<String, Provider<WorkerProvider<? extends ListenableWorker>>> providers;

    public MapWorkerFactory(ImmutableMap providers) {
        this.providers = providers;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerProvider<? extends ListenableWorker>> worker =
                providers.get(workerClassName);
        // Returning null for an unknown class name lets WorkManager fall back to its default
        // reflective worker creation.
        if(worker == null) {
            return null;
        } else {
            return worker.get().create(context, workerParameters);
        }
    }
}
