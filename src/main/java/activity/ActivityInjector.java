/*
 * Contract through which the generated component injects an ActivityActivity.
 */
package activity;

import com.rensafen.tfc.components.home.challenges.activity.ActivityActivity;

public interface ActivityInjector {

    void injectActivity(ActivityActivity activity);
}
