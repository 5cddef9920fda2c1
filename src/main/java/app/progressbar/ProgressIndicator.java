/*
 * A plain holder pairing a Lottie float animation with the drawable it gates. animator and
 * drawable are fixed at construction, while complete is mutable and starts false.
 */
package app.progressbar;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

/**
 * A drawn part that is shown only while its in/out animation stands at 1; ProgressVisibilityListener
 * keeps complete in step with the animation and redraws the drawable when it flips.
 */
public class ProgressIndicator {
    public final FloatKeyframeAnimation animator;
    public final Drawable drawable;
    public boolean complete;

    public ProgressIndicator(FloatKeyframeAnimation animator, Drawable drawable) {
        this.animator = animator;
        this.drawable = drawable;
    }
}
