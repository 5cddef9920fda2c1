/*
 * Holds the already-found views of a processing row, a Lottie loader and its label, plus the int
 * recording which layout variant built it. It looks up no views itself, so the caller must supply
 * them.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the data processing row: the loader animation and its label.
 */
public final class EventProcessingBinding {
    private final ConstraintLayout rootView;

    public final LottieAnimationView second;

    public final TextView third;

    // Which layout variant built this binding.
    public final int variant;

    public EventProcessingBinding(ConstraintLayout rootView, LottieAnimationView second, TextView third, int variant) {
        this.rootView = rootView;
        this.second = second;
        this.third = third;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
