/*
 * Injection method that SettingsInjectCallback reaches through the activity's generated component.
 */
package app.settings;

import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity;

public interface SettingsInjector {
  
  void injectSettings(SettingsActivity settingsactivity);
}
