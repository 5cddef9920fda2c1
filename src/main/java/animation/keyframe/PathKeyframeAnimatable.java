/*
 * Holds path keyframes; k() wraps the inherited list b in a uc.l_2, typed uc.a_2<yc.k_2, Path>.
 */
package animation.keyframe;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import uc.l_2;

public final class PathKeyframeAnimatable extends p3.c_2 {

    public PathKeyframeAnimatable(ArrayList pathKeyframes) {
        super(1, pathKeyframes);
    }

    @Override
    public final uc.a_2<yc.k_2, Path> k() {
        return new l_2((List) b);
    }
}
