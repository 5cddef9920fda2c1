/*
 * Keyframe holder whose k() wraps the inherited list b in an untyped uc.n_2.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

import uc.n_2;

public final class RawKeyframeAnimatable extends p3.c_2 {

    public RawKeyframeAnimatable(ArrayList rawKeyframes) {
        super(1, rawKeyframes);
    }

    @Override
    public final uc.a_2 k() {
        return new n_2((List) b);
    }
}
