// Stand-in for a Firebase utility class as the shrinker named it: a is its background executor.
package bn;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class k0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private k0_2() {
    }
}
