/*
 * Watches a Lottie keyframe animation and flags its host as complete once the value reaches
 * exactly 1.0, redrawing only when that flag changes.
 */
package app.progressbar;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ProgressVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final ProgressIndicator host;

    public ProgressVisibilityListener(ProgressIndicator host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged() {
        ProgressIndicator host = this.host;
        boolean reachedEnd;
        if (host.animator.getFloatValue() == 1.0f) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }
        // Invalidates only on transitions. For example, values 0.4, 0.9, 1.0, 1.0 cause one
        // redraw, at the first 1.0.
        if (reachedEnd != host.complete) {
            host.complete = reachedEnd;
            host.drawable.invalidateSelf();
        }
    }
}
