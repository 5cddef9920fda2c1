// Stand-in for Firebase Remote Config's config cache (Remote Config is not on the class path): it
// keeps one container in memory; executor is where writes to it run.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configdata.ConfigContainer;

public final class ConfigCache {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile ConfigContainer container;

    public Task<ConfigContainer> get() {
        // When no container is held this gives a task of null, unlike Remote Config's cache, which
        // then loads the container from disk.
        return Tasks.forResult(this.container);
    }
}
