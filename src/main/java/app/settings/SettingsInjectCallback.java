/*
 * Listener that injects its SettingsBaseFragment once, using the component cast to
 * SettingsInjector; the host must be a SettingsActivity, or the cast throws ClassCastException.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity;

public final class SettingsInjectCallback implements OnContextAvailableListener {

  public final SettingsBaseFragment fragment;

  public SettingsInjectCallback(SettingsBaseFragment settingsbasefragment) {
    this.fragment = settingsbasefragment;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!fragment.injected) {
      // Marked first, so a later callback on the same activity skips injection.
      fragment.injected = true;
      ((SettingsInjector) fragment.generatedComponent()).injectSettings((SettingsActivity) fragment);
    }
  }
}
