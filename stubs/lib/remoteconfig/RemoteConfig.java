// Stand-in for Firebase Remote Config (not on the class path): the fetched and the activated configs
// and the executor activation finishes on. Nothing is fetched from a server here.
package remoteconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteConfig {
    public final ConfigCache fetchedConfigs = new ConfigCache();
    public final ConfigCache activatedConfigs = new ConfigCache();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
