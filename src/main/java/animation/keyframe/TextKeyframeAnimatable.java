/*
 * Holds keyframes of ed.c_2 values; k() wraps the inherited list b in a uc.k_2.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

public final class TextKeyframeAnimatable extends p3.c_2 {

    public TextKeyframeAnimatable(ArrayList textKeyframes) {
        super(1, textKeyframes);
    }

    @Override
    public final uc.a_2<ed.c_2, ed.c_2> k() {
        return new uc.k_2((List) b);
    }
}
