/*
 * Float keyframe holder on p3.c_2 whose k() wraps the inherited list b in a uc.d_2.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframeAnimatable extends p3.c_2 {

    /**
     * Passes one boxed 0f instead of a keyframe list.
     */
    public FloatKeyframeAnimatable() {
        super(Float.valueOf(0.0F));
    }

    public FloatKeyframeAnimatable(ArrayList floatKeyframes) {
        super(1, floatKeyframes);
    }

    @Override
    public final uc.a_2<Float, Float> k() {
        return new uc.d_2((List) b);
    }
}
