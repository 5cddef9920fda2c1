// Stand-in for Firebase Remote Config's step after a cache write (Remote Config is not on the class
// path): it hands on the container now held.
package cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigContainer;
import remoteconfig.ConfigCache;

public final class StoreStep implements SuccessContinuation<Void, ConfigContainer> {
    private final ConfigCache cache;
    private final ConfigContainer container;

    public StoreStep(ConfigCache cache, ConfigContainer container) {
        this.cache = cache;
        this.container = container;
    }

    @Override
    public Task<ConfigContainer> then(Void ignored) {
        return Tasks.forResult(this.container);
    }
}
