/*
 * Declares the injection call that HiltMvpFragmentV2 uses for a UserXpFragment.
 */
package app.challenge.userxp;

public interface FragmentComponent {

    void inject(UserXpFragment fragment);

}
