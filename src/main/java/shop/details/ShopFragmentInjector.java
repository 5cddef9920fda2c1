package shop.details;

/**
 * Implemented by the fragment component.
 */
public interface ShopFragmentInjector {
    /**
     * The fragment component implements this; onAttach casts to it.
     */
    void inject(ShopDetailsFragment fragment);
}
