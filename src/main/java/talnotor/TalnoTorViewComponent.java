/*
 * Injection contract the generated component must implement to inject an UpgradeRoomFragment.
 */
package talnotor;

public interface TalnoTorViewComponent {
    void injectTalnoTorView(UpgradeRoomFragment fragment);
}
