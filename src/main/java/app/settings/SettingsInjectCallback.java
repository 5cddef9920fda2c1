package app.settings;

import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity;

/**
 * One-shot injection callback for the settings activity, guarded by the injected flag.
 */
public final class SettingsInjectCallback implements c.b_2 {

  public final SettingsBaseFragment fragment;

  public SettingsInjectCallback(SettingsBaseFragment settingsbasefragment) {
    this.fragment = settingsbasefragment;
  }

  @Override
  public final void a() {
    if (!fragment.injected) {
      fragment.injected = true;
      ((SettingsInjector) fragment.M3()).injectSettings((SettingsActivity) fragment);
    }
  }
}
