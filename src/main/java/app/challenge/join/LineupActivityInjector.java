/*
 * Component entry point that ActivityInjectionCallback casts to when injecting a
 * LineupConfirmationScreenActivity.
 */
package app.challenge.join;

import com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity;

public interface LineupActivityInjector {
    void injectActivity(LineupConfirmationScreenActivity entryPointActivity);
}
