/*
 * Entry point the component uses to inject the shop host fragment.
 */
package shop.main;

/**
 * Injects the shop tab's host fragment; implemented by the fragment component.
 */
public interface ShopMainFragmentInjector {
    void injectShopMainFragment(ShopMainFragment fragment);
}
