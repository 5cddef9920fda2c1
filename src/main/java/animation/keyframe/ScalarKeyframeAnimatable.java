/*
 * Holds Integer keyframes of type ed.a_2; k() wraps the inherited list b in a uc.f_2.
 */
package animation.keyframe;

import java.util.List;

public final class ScalarKeyframeAnimatable extends p3.c_2 {
    public ScalarKeyframeAnimatable(List<ed.a_2<Integer>> scalarKeyframes) {
        super(1, scalarKeyframes);
    }

    @Override
    public final uc.a_2<Integer, Integer> k() {
        return new uc.f_2((List) b);
    }
}
