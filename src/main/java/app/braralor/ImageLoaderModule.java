/*
 * Builds a MultiTypeAdapter from eleven item view delegates: each is handed to a builder together
 * with its own modelClass, and the builder's result goes to the adapter's constructor. Five
 * delegates share the given ImageLoader; the other six take no arguments.
 */
package app.braralor;

import app.error.ItemViewDelegate;
import app.error.MultiTypeAdapter;
import app.platform.ImageLoader;

public final class ImageLoaderModule implements bs.a_2 {

	/**
	 * Every call creates new delegates and a new adapter; only the ImageLoader instance is shared
	 * among them.
	 */
	public static MultiTypeAdapter provideImageLoader( ImageLoader networkImageLoader ) {

		final xl.u_2.a_2 builder = new xl.u_2.a_2<>( 4 );

		final ItemViewDelegate prepaidCoin = new CoinBalanceDelegate();

		// A new item type follows the same pattern: construct its delegate, then pass its
		// modelClass and the delegate here.
		builder.b( prepaidCoin.modelClass, prepaidCoin );

		final ItemViewDelegate specialSubscription =
				new SpecialCoinDelegate( networkImageLoader );

		builder.b( specialSubscription.modelClass, specialSubscription );

		final ItemViewDelegate eldeLinLabel = new EldeLinLabelDelegate();

		builder.b( eldeLinLabel.modelClass, eldeLinLabel );

		final ItemViewDelegate subscription =
				new SubscriptionDelegate( networkImageLoader );

		builder.b( subscription.modelClass, subscription );

		final ItemViewDelegate eldeLinPackage =
				new EldeLinPackageDelegate( networkImageLoader );

		builder.b( eldeLinPackage.modelClass, eldeLinPackage );

		final ItemViewDelegate coinPurchased = new CoinPurchasedDelegate();
		builder.b( coinPurchased.modelClass, coinPurchased );

		final ItemViewDelegate topUpHeader = new TopUpHeaderDelegate();
		builder.b( topUpHeader.modelClass, topUpHeader );

		final ItemViewDelegate topUpDescription = new TopUpDescriptionDelegate();
		builder.b( topUpDescription.modelClass, topUpDescription );

		final ItemViewDelegate topUpSubscription =
				new TopUpSubscriptionDelegate( networkImageLoader );

		builder.b( topUpSubscription.modelClass, topUpSubscription );

		final ItemViewDelegate topUpPackage =
				new TopUpPackageDelegate( networkImageLoader );

		builder.b( topUpPackage.modelClass, topUpPackage );

		final ItemViewDelegate purchasedCoins = new PurchasedCoinsDelegate();
		builder.b( purchasedCoins.modelClass, purchasedCoins );

		// Taken only after all eleven delegates are passed in, so the adapter gets the complete
		// set.
		final xl.o0_2 adapterMap = builder.a();
		return new MultiTypeAdapter<>( adapterMap );

	}
}
