/*
 * Holds a single root view passed in by the caller; it performs no lookups and exposes nothing
 * else.
 */
package app.ui.binding;

import android.view.View;

/**
 * Nested part of a merged binding; the binding constructors that take it only store it.
 */
public final class DiscoveryPresenterApi {
    public final View root;

    public DiscoveryPresenterApi(View root) {
        this.root = root;
    }
}
