package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import maps.AdapterMap;

import providers.ModuleProvider;

import v4.BaseWorkerFactory;

/**
 * Looks up a worker provider by the worker's class name, so each worker class needs exactly one
 * entry in the map.
 */
public final class MapWorkerFactory extends BaseWorkerFactory {
    public final Map<String, ModuleProvider<WorkerProvider<? extends ListenableWorker>>> providers;

    public MapWorkerFactory(AdapterMap providers) {
        this.providers = providers;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        ModuleProvider<WorkerProvider<? extends ListenableWorker>> worker =
                providers.get(workerClassName);
        if(worker == null) {
            // Returning null for an unknown class name tells WorkManager this factory cannot build
            // it.
            return null;
        } else {
            return worker.get().create(context, workerParameters);
        }
    }
}
