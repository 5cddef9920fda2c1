/*
 * Listener that injects a HiltActivityBase the first time a context becomes available to it,
 * casting the activity to TriviaSortingActivity and calling the component's injectActivity.
 */
package app.trivia2;


import com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity;

public final class ActivityInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityInjectionCallback(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override // c.ComponentCallback
    public final void onContextAvailable(android.content.Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        // The flag is kept on the activity, so a repeated context callback never injects twice.
        if (hiltActivityBase.injected) {
            return;
        }
        hiltActivityBase.injected = true;
        ((ActivityInjector) hiltActivityBase.generatedComponent()).injectActivity((TriviaSortingActivity) hiltActivityBase);
    }
}
