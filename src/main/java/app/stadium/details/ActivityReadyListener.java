/*
 * Runs member injection for the stadium details activity once, when its context first becomes
 * available, by casting the owner's generated component to StadiumDetailsInjector.
 */
package app.stadium.details;

import com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity;

public final class ActivityReadyListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectedFragment owner;

    public ActivityReadyListener(InjectedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectedFragment owner = this.owner;
        // The flag stops a repeated context callback from injecting a second time.
        if (!owner.injected) {
            owner.injected = true;
            ((StadiumDetailsInjector) owner.generatedComponent()).injectActivity((MainStadiumDetailsActivity) owner);
        }
    }
}
