/*
 * Injection entry point that LineUpInjector casts the activity component to, so it can inject a
 * LineUpActivity.
 */
package app.lineup;

import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity;

public interface LineUpActivityInjector {
    void inject(LineUpActivity lineUpActivity);
}
