/*
 * Component-facing entry point used to inject the shop sub-category items fragment.
 */
package app.shop.items;

public interface RedeemFragmentInjector {
    void injectRedeemFragment(ShopSubCategoryItemsFragment subCategoryItemsFragment);
}
