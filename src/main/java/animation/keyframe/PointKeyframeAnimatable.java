/*
 * Holds point keyframes; k() wraps the inherited list b in a uc.j_2 of PointF values.
 */
package animation.keyframe;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframeAnimatable extends p3.c_2 {
    public PointKeyframeAnimatable(ArrayList pointKeyframes) {
        super(1, pointKeyframes);
    }

    @Override
    public final uc.a_2<PointF, PointF> k() {
        return new uc.j_2((List) b);
    }
}
