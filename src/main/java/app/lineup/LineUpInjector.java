package app.lineup;

import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity;

/**
 * Runs the one-time injection of a line-up activity when the callback registered by its base class
 * fires.
 */
public final class LineUpInjector implements c.b_2 {
    public final LineUpBaseFragment fragment;

    public LineUpInjector(LineUpBaseFragment lineUpBaseFragment) {
        this.fragment = lineUpBaseFragment;
    }

    @Override
    public final void a() {
        LineUpBaseFragment lineUpBaseFragment = this.fragment;
        // The flag makes injection happen once even if the callback fires again.
        if (!lineUpBaseFragment.injected) {
            lineUpBaseFragment.injected = true;
            ((LineUpActivityInjector) lineUpBaseFragment.M3()).inject((LineUpActivity) lineUpBaseFragment);
        }
    }
}
