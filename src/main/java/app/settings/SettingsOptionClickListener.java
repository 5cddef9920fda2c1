/*
 * Click listener for two settings options. With action 0 it calls the presenter's
 * onPrimaryOptionClick; with any other action it calls onSecondaryOptionClick.
 */
package app.settings;

import android.view.View;

public final class SettingsOptionClickListener implements View.OnClickListener {

    public final int action;

    public final SettingsFragment fragment;

    public SettingsOptionClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch tests only for 0; a listener built with 1 or any other value takes the default
        // path.
        switch (this.action) {
            case 0:
                SettingsFragment this$0 = this.fragment;
                int i = SettingsFragment.CLASS_INIT;
                rs.j_2.f("this$0", this$0);
                this$0.getPresenter().onPrimaryOptionClick();
                return;
            default:
                SettingsFragment this$02 = this.fragment;
                int i2 = SettingsFragment.CLASS_INIT;
                rs.j_2.f("this$0", this$02);
                this$02.getPresenter().onSecondaryOptionClick();
                return;
        }
    }
}
