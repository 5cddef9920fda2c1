/*
 * Injection entry point that fills in the dependencies of a ShopSearchFragment instance.
 */
package app.shopsearch;

public interface ShopComponent {

    void inject(ShopSearchFragment fragment);

}
