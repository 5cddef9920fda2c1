/*
 * One click listener class serves two buttons, chosen by the action fixed at construction. Action
 * 0 calls the presenter's onPrimaryActionClick, and any other value calls onSecondaryActionClick.
 */
package app.settings;

import android.view.View;

public final class SettingsActionClickListener implements View.OnClickListener {

    public final int action;

    public final SettingsFragment fragment;

    public SettingsActionClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so 1, 2 or -1 all take the default branch to the secondary handler.
        switch (this.action) {
            case 0:
                SettingsFragment this$0 = this.fragment;
                int i = SettingsFragment.CLASS_INIT;
                rs.j_2.f("this$0", this$0);
                this$0.getPresenter().onPrimaryActionClick();
                return;
            default:
                SettingsFragment this$02 = this.fragment;
                int i2 = SettingsFragment.CLASS_INIT;
                rs.j_2.f("this$0", this$02);
                this$02.getPresenter().onSecondaryActionClick();
                return;
        }
    }
}
