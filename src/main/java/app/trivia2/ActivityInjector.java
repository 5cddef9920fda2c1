/*
 * Declares the hook the activity component uses to inject TriviaSortingActivity members.
 */
package app.trivia2;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity;

public interface ActivityInjector {
    void injectActivity(TriviaSortingActivity triviaSortingActivity);
}
