/*
 * Contract DresserInjectCallback casts the activity component to, injecting DresserActivity.
 */
package onboarding.dresser;

import com.rensafen.tfc.components.onboarding.dresser.DresserActivity;

public interface DresserInjector {
    void inject(DresserActivity dresserActivity);
}
