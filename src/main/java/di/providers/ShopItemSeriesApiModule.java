package di.providers;

import app.shop.remote.ShopItemNftSeriesRemoteDataSource;

import xy.b0_2;

import helpers.DoubleHasher;

/**
 * Provides the shop item series API from the shared Retrofit instance.
 */
public final class ShopItemSeriesApiModule implements bs.a_2{
	
	
	public ShopItemSeriesApiModule(){
	}

   
	public static final ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi provideShopItemSeriesApi(b0_2 retrofit){
		// Checks that both the Retrofit argument and the created service are not null.
		return (ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi) DoubleHasher.createChecked("retrofit", retrofit, ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi.class, "retrofit.create(ShopItem\u2026temSeriesApi::class.java)");
	}
}
