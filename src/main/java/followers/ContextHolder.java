/*
 * Provides the Context that the followers presenter is built with.
 */
package followers;

import android.content.Context;

/** Supplies the context the followers presenter is built with. */
public interface ContextHolder {
    Context getContext();
}
