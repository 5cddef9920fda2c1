// Stand-in for Firebase Remote Config's last activation step (Remote Config is not on the class
// path): activation succeeded when a container was stored.
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigContainer;
import remoteconfig.RemoteConfig;

public final class FinishStep implements SuccessContinuation<ConfigContainer, Boolean> {
    private final RemoteConfig remoteConfig;

    public FinishStep(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(ConfigContainer container) {
        return Tasks.forResult(container != null);
    }
}
