/*
 * Integer keyframe holder: the list goes to p3.c_2 with the constant 1, and k() wraps the
 * inherited b in a uc.b_2.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

public final class IntegerKeyframeAnimatable extends p3.c_2 {
  public IntegerKeyframeAnimatable(ArrayList integerKeyframes) {
    super(1, integerKeyframes);
  }

  @Override
  public final uc.a_2<Integer, Integer> k() {
    return new uc.b_2((List) b);
  }
}
