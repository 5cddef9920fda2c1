/*
 * Declares the inject call InjectableBottomSheet makes on its component for a
 * ShopNftSeriesFragment.
 */
package bottomsheet;

public interface BottomSheetInjector{
	

	public abstract void inject(ShopNftSeriesFragment shopNftSeriesFragment);
}
