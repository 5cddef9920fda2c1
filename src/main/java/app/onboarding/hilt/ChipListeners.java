/*
 * The private field is looked up by reflection on every call. If it is absent or unreadable, the
 * reflective exception is rethrown wrapped in an IllegalStateException.
 */
package app.onboarding.hilt;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * The listener a Chip was given with setOnCheckedChangeListener, which Material keeps in a
 * private field.
 */
final class ChipListeners {
    /**
     * Only the static helper is used; the constructor is private.
     */
    private ChipListeners() {}

    static CompoundButton.OnCheckedChangeListener of(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
