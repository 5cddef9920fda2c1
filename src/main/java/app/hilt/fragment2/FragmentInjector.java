/*
 * Declares the injection call that HiltMvpFragment uses for a RankFragment.
 */
package app.hilt.fragment2;

public interface FragmentInjector {

    void inject(RankFragment fragment);

}
