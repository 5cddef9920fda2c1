/*
 * Injection contract the generated component must implement to inject a StadiumActivity.
 */
package app.stadium;

import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

public interface StadiumComponent {
    void injectStadiumActivity(StadiumActivity stadiumActivity);

}
