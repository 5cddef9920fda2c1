/*
 * Declares injection of a ShopCategoryFragment, called by PresenterBottomSheetFragment on attach.
 */
package shop.category;

public interface BottomSheetInjector {

    void inject(ShopCategoryFragment shopCategoryFragment);
}
