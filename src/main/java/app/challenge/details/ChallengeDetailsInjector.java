/*
 * Context-available listener that HiltBaseFragment registers when it is constructed. On each
 * callback it checks the target's injected flag, so the target's generated component, cast to
 * ChallengeDetailsInjection, injects the target at most once.
 */
package app.challenge.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity;

public final class ChallengeDetailsInjector implements OnContextAvailableListener {
    public final HiltBaseFragment target;

    public ChallengeDetailsInjector(HiltBaseFragment fragment) {
        this.target = fragment;
    }

    // Injects the activity once, on the first callback.
    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseFragment target = this.target;
        if (!target.injected) {
            target.injected = true;
            ChallengeDetailsInjection component = (ChallengeDetailsInjection) target.generatedComponent();
            // Throws ClassCastException unless the concrete subclass is a
            // ChallengeDetailsActivity.
            ChallengeDetailsActivity activity = (ChallengeDetailsActivity) target;
            component.injectActivity(activity);
        }
    }
}
