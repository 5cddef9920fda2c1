package animation.keyframe;

import java.util.List;

/**
 * Source of an animation for a value of type K mapped to output type A.
 */
public interface AnimatableValue<K, A> {
    uc.a_2<K, A> createAnimation();

    /**
     * Implementations may throw; SplitDimensionPositionAnimatable always does.
     */
    List<ed.a_2<K>> getKeyframes();

    boolean isStatic();
}
