/*
 * Animates a PointF from separate x and y float keyframe sources joined in one m_2 animation.
 */
package animation.keyframe;

import android.graphics.PointF;

import java.util.List;

import uc.m_2;

public final class SplitDimensionPositionAnimatable implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframeAnimatable xDimension;
    public final FloatKeyframeAnimatable yDimension;

    public SplitDimensionPositionAnimatable(FloatKeyframeAnimatable x, FloatKeyframeAnimatable y) {
        this.xDimension = x;
        this.yDimension = y;
    }

    /**
     * True only when j() is true for both axes.
     */
    @Override
    public final boolean isStatic() {
        return xDimension.j() && yDimension.j();
    }

    /**
     * The casts hold because FloatKeyframeAnimatable is final and its k() always builds a uc.d_2.
     */
    @Override
    public final uc.a_2<PointF, PointF> createAnimation() {
        return new m_2(
                (uc.d_2)xDimension.k(),
                (uc.d_2) yDimension.k());
    }

    /**
     * No combined keyframe list exists, so this always throws; per-axis keyframes live in
     * xDimension and yDimension.
     */
    @Override
    public final List<com.airbnb.lottie.value.Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
