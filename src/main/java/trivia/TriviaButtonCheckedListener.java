/*
 * Handles checks on the trivia answer buttons. It toggles the mapped answer on the presenter and
 * keeps a running checked count on the fragment that decides whether the check-in button is
 * enabled.
 */
package trivia;

import app.ui.binding.FragmentTriviaBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Map;

public final class TriviaButtonCheckedListener implements MaterialButton.OnCheckedChangeListener {
    public final TriviaMultipleOptionFragment owner;
    public TriviaButtonCheckedListener(TriviaMultipleOptionFragment owner) { this.owner = owner; }
    @Override
    public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
        Map<MaterialButton, Integer> bindingToIntMap = owner.bindingToIntMap;
        // A button missing from the map toggles no answer but still changes the checked count
        // below.
        Integer number = bindingToIntMap.get(button);
        if (number != null) {
            int intValue = number.intValue();
            EmptyTriviaPresenter presenter = owner.presenter;
            presenter.toggleAnswer(intValue);
        }
        // The submit button is enabled while at least one answer is checked
        if (isChecked) {
            owner.checkedCount++;
            FragmentTriviaBinding binding = owner.binding;
            binding.buttonCheckIn.setEnabled(true);
        } else if (--owner.checkedCount == 0) {
            FragmentTriviaBinding binding = owner.binding;
            binding.buttonCheckIn.setEnabled(false);
        }
    }
}
