/*
 * Declares the single method that fills a ShopLandingFragment's injected fields; it is called on
 * the first attach.
 */
package shop.landing;

/**
 * Injects the shop landing page; implemented by the fragment component.
 */
public interface ShopLandingFragmentInjector {
    void injectShopLandingFragment(ShopLandingFragment fragment);
}
