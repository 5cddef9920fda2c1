// Stand-in for Firebase Remote Config's write of a config container into a cache (Remote Config is
// not on the class path).
package cache;

import java.util.concurrent.Callable;

import configdata.ConfigContainer;
import remoteconfig.ConfigCache;

public final class WriteCall implements Callable<Void> {
    private final ConfigCache cache;
    private final ConfigContainer container;

    public WriteCall(ConfigCache cache, ConfigContainer container) {
        this.cache = cache;
        this.container = container;
    }

    @Override
    public Void call() {
        this.cache.container = this.container;
        return null;
    }
}
