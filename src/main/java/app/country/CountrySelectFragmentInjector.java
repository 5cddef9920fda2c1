/*
 * Contract through which the generated component injects a CountrySelectFragment.
 */
package app.country;

public interface CountrySelectFragmentInjector {

    void injectFragment(CountrySelectFragment fragment);
}
