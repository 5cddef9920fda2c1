/*
 * Injection entry point that fills in the dependencies of a ShopSearchMainFragment.
 */
package app.shopsearch;

public interface ShopFragmentInjector {

    void inject(ShopSearchMainFragment fragment);

}
