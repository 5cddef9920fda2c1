/*
 * Values that build a Lottie keyframe animation, expose their keyframes and say whether they are
 * static.
 */
package animation.keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
    com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<K, A> createAnimation();

    List<com.airbnb.lottie.value.Keyframe<K>> getKeyframes();

    boolean isStatic();
}
