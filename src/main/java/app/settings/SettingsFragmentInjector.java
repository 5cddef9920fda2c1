/*
 * Injection method that SettingsMvpFragment reaches by casting its generated component to this
 * type.
 */
package app.settings;

public interface SettingsFragmentInjector {
 
  void injectFragment(SettingsFragment settingsfragment);
}
