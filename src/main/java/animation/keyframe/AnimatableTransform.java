/*
 * Bundles the pieces of a transform (anchor point, position, scale, rotation, opacity, skew, skew
 * angle, start opacity and end opacity) as public final fields that only the constructor sets; the
 * class implements yc.b_2.
 */
package animation.keyframe;

import android.graphics.PointF;

import app.lottie.l_2;

public final class AnimatableTransform implements yc.b_2 {

    public final tc.b_2 anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final TextKeyframeAnimatable scale;
    public final FloatKeyframeAnimatable rotation;
    public final ScalarKeyframeAnimatable opacity;
    public final FloatKeyframeAnimatable skew;
    public final FloatKeyframeAnimatable skewAngle;
    public final FloatKeyframeAnimatable startOpacity;
    public final FloatKeyframeAnimatable endOpacity;

    /**
     * Leaves all nine fields null, so any reader must null-check a part before using it.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null,null,null,null);
    }

    /**
     * Stores each argument as given, with no checks, so any of the nine may be null.
     */
    public AnimatableTransform(tc.b_2 anchorPoint, AnimatableValue<PointF, PointF> position, TextKeyframeAnimatable scale,
                        FloatKeyframeAnimatable rotation, ScalarKeyframeAnimatable opacity,
                        FloatKeyframeAnimatable skew, FloatKeyframeAnimatable skewAngle,
                        FloatKeyframeAnimatable startOpacity, FloatKeyframeAnimatable endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final tc.c_2 a(l_2 lottieDrawable, zc.b_2 baseLayer) {
        return null;
    }
}
