package app.ralbedor;

import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity once, as soon as its context becomes available. */
public final class RalbeDorInjectListener implements OnContextAvailableListener {
    public final RalbeDorActivityBase activity;

    public RalbeDorInjectListener(RalbeDorActivityBase activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a second context-available callback never injects
        // twice.
        if (!activity.injected) {
            activity.injected = true;
            // The cast holds only when the generated component for this activity implements
            // RalbeDorActivityComponent.
            RalbeDorActivityComponent component = (RalbeDorActivityComponent) activity.generatedComponent();
            component.inject((RalbeDorActivity) activity);
        }
    }
}
