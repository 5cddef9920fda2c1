/*
 * Handles an answer option being checked or unchecked in a multiple-image trivia question. It
 * reports the toggle to the presenter, keeps the fragment's `pendingCount` of checked options, and
 * restyles the option cell with icon and text colour. The check-in button is enabled as soon as an
 * option is checked and disabled only when the count returns to exactly zero. The count is
 * therefore correct only if it starts at zero and sees every check and uncheck.
 */
package app.ui.trivia;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.binding.CellAnswerOptionBinding;
import app.ui.binding.TriviaMultipleOptionImagesBinding;
import kotlin.jvm.internal.Intrinsics;

import com.rensafen.tfc.R;

import java.util.Map;

import trivia.TriviaPresenter;

public final class CellCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TriviaMultipleImagesFragment fragment;
    /**
     * The cell whose icon and text colour this listener changes; each option needs its own
     * listener.
     */
    public final CellAnswerOptionBinding cellBinding;

    public CellCheckedListener(TriviaMultipleImagesFragment triviaMultipleImagesFragment, CellAnswerOptionBinding cellAnswerOptionBinding) {
        this.fragment = triviaMultipleImagesFragment;
        this.cellBinding = cellAnswerOptionBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TriviaMultipleImagesFragment fragment = this.fragment;
        CellAnswerOptionBinding cellBinding = this.cellBinding;
        int stable = TriviaMultipleImagesFragment.$stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(cellBinding, "$cellBinding");
        // `bindingToIntMap` is a late-initialised field; using this listener before it is set
        // throws instead of skipping the toggle.
        Map<CompoundButton, Integer> map = fragment.bindingToIntMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingToIntMap");
            throw null;
        }
        // A button missing from the map is still counted and restyled, but no answer index reaches
        // the presenter.
        Integer num = map.get(compoundButton);
        if (num != null) {
            int intValue = num.intValue();
            TriviaPresenter triviaPresenter = fragment.presenter;
            if (triviaPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            triviaPresenter.toggleAnswer(intValue);
        }
        if (isChecked) {
            // Example: checking two options takes `pendingCount` from 0 to 2; unchecking one
            // leaves 1 with the button still enabled.
            fragment.pendingCount++;
            TriviaMultipleOptionImagesBinding binding = fragment.binding;
            // Throws if the binding is null rather than skipping the button update.
            Intrinsics.checkNotNull(binding);
            binding.buttonCheckIn.setEnabled(true);
            cellBinding.checkIcon.setImageResource(R.drawable.ic_check_outline);
            TextView textView = cellBinding.textAnswer;
            textView.setTextColor(textView.getContext().getColor(R.color.ggs_100));
            return;
        }
        int remaining = fragment.pendingCount - 1;
        fragment.pendingCount = remaining;
        // Unchecking the last checked option brings the count from 1 to 0, which is the only point
        // where check-in is disabled.
        if (remaining == 0) {
            TriviaMultipleOptionImagesBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.buttonCheckIn.setEnabled(false);
        }
        cellBinding.checkIcon.setImageResource(R.drawable.ic_circle_ggs_100);
        TextView textView2 = cellBinding.textAnswer;
        textView2.setTextColor(textView2.getContext().getColor(R.color.ggs_0));
    }
}
