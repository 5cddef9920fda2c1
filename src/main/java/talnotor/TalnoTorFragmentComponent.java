/*
 * Injection contract the generated component must implement to inject an
 * UpgradeConfirmationFragment.
 */
package talnotor;

public interface TalnoTorFragmentComponent {
    void injectTalnoTorFragment(UpgradeConfirmationFragment fragment);
}
