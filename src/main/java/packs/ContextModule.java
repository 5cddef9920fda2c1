/*
 * Exposes one getter, so callers obtain the context through this interface.
 */
package packs;

import android.content.Context;

/** Supplies the application context the pack client is chosen with. */
public interface ContextModule {
    Context getContext();
}
