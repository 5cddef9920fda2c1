/*
 * Exposes the activity that hosts a component and lets callers start activities for a result
 * through it.
 */
package app.client;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getHostActivity();

    void startActivityForResult(Intent intent, int i);
}
