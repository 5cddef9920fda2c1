/*
 * Fragment that fans its lifecycle events out to named LifecycleCallback instances. Each numbered
 * override records a step in lifecycleState, 1 to 5, before walking the callbacks, and steps 1 to
 * 4 call a matching method on each one, so CallbackTask can bring a callback added later up to the
 * same step. On save, each callback writes into its own nested bundle stored under its name, and
 * at step 1 each callback gets that nested bundle back.
 */
package app.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import collection.ArrayBackedMap;

public final class LifecycleFragment extends Fragment implements ActivityHost {
    /**
     * Wrapped with Collections.synchronizedMap; each callback's key is also its key in the
     * saved-state bundle.
     */
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new ArrayBackedMap<>());
    /**
     * Stays 0 until the first numbered override runs; CallbackTask compares against it.
     */
    public int lifecycleState = 0;
    /**
     * Kept from step 1 so callbacks registered afterwards can still restore their state.
     */
    public Bundle savedState;

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final Activity getHostActivity() {
        return M6();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void h7(Bundle bundle) {
        super.h7(bundle);
        this.lifecycleState = 1;
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            // A null bundle gives every callback null rather than an empty bundle.
            entry.getValue().c(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public final void j7() {
        this.L0 = true;
        this.lifecycleState = 5;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void p7() {
        this.L0 = true;
        this.lifecycleState = 3;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.d();
        }
    }

    @Override
    public final void q7(Bundle bundle) {
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            Bundle bundle2 = new Bundle();
            entry.getValue().e(bundle2);
            bundle.putBundle(entry.getKey(), bundle2);
        }
    }

    @Override
    public final void r7() {
        this.L0 = true;
        this.lifecycleState = 2;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.f();
        }
    }

    @Override
    public final void s7() {
        this.L0 = true;
        this.lifecycleState = 4;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.g();
        }
    }

    static {
        new WeakHashMap<>();
    }
}
