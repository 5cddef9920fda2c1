/*
 * Holds factor and mode, defaulting to 0.5 and 1, which SettingsApplier applies.
 */
package ui.animation;

import l2.c_2;
import l2.e_2;

public class AnimationSettings extends c_2 {
    public float factor = 0.5f;
    public int mode = 1;

    public AnimationSettings(e_2 pose) {
        super(pose);
    }

}
