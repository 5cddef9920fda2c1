/*
 * Single-method contract for injecting a ShopSubCategoryItemsFragment.
 */
package app.shop.subcategory;

public interface FragmentInjector {

    void inject(ShopSubCategoryItemsFragment fragment);


}
