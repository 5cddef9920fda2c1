/*
 * Holds one mutable static Interpolator, which is null until assigned.
 */
package app.motion;

import android.view.animation.Interpolator;

public final class AnimationInterpolators {

    public static Interpolator sharedInterpolator;

}
