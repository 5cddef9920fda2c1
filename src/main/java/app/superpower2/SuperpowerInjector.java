/*
 * Entry point that the activity component is cast to so a SelectSuperpowerActivity can be filled.
 */
package app.superpower2;

import com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.SelectSuperpowerActivity;

public interface SuperpowerInjector {
    void inject(SelectSuperpowerActivity activity);
}
