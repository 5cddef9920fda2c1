/*
 * Holds keyframes of yc.c_2 values; k() wraps the inherited list b in a uc.e_2.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeAnimatable extends p3.c_2 {

    public ShapeKeyframeAnimatable(ArrayList shapeKeyframes) {
        super(1, shapeKeyframes);
    }

    @Override
    public final uc.a_2<yc.c_2, yc.c_2> k() {
        return new uc.e_2((List) b);
    }
}
