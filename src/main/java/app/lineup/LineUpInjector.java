/*
 * Context-available callback that injects its LineUpBaseFragment host through the component cast
 * to LineUpActivityInjector; the host must be a LineUpActivity or the cast fails.
 */
package app.lineup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity;

public final class LineUpInjector implements OnContextAvailableListener {
    public final LineUpBaseFragment fragment;

    public LineUpInjector(LineUpBaseFragment lineUpBaseFragment) {
        this.fragment = lineUpBaseFragment;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LineUpBaseFragment lineUpBaseFragment = this.fragment;
        if (!lineUpBaseFragment.injected) {
            // Set first so that a second callback, or a failed injection, never injects again.
            lineUpBaseFragment.injected = true;
            ((LineUpActivityInjector) lineUpBaseFragment.generatedComponent()).inject((LineUpActivity) lineUpBaseFragment);
        }
    }
}
