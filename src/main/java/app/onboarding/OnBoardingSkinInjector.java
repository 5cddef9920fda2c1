/*
 * Single-method contract that OnBoardingSkinListener casts the activity component to, so it can
 * inject an OnBoardingSkinActivity.
 */
package app.onboarding;

import com.rensafen.tfc.components.onboarding.skin.OnBoardingSkinActivity;

public interface OnBoardingSkinInjector {
    void injectOnBoardingSkin(OnBoardingSkinActivity activity);
}
