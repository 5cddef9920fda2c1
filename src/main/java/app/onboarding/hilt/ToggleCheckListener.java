package app.onboarding.hilt;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Checked-change listener shared by two call sites, selected by {@code kind}:
 * 0 passes the checked state to the username fragment's presenter; any other
 * value forwards the event to the chip's own listener when one is set.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Its type must match kind: a UsernameFragment for 0, a Chip otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object  target;
    public final int     kind;

    public ToggleCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any kind other than 0 takes the chip branch, so an unknown kind is treated as the chip
        // case.
        switch (kind) {
            case 0: {
                UsernameFragment self = (UsernameFragment) target;
                self.getPresenter().setGenderChecked(isChecked);
                break;
            }
            default: {
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener listener = ChipListeners.of(chip);
                // No listener set means the event is dropped without error.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
            }
        }
    }
}
