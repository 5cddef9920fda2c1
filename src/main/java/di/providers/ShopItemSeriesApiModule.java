/*
 * Supplies the shop item series API interface declared inside ShopItemNftSeriesRemoteDataSource,
 * built from a Retrofit instance.
 */
package di.providers;

import app.shop.remote.ShopItemNftSeriesRemoteDataSource;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class ShopItemSeriesApiModule implements bs.a_2{
	
	
	public ShopItemSeriesApiModule(){
	}

   
	/**
	 * Calls DoubleHasher.createChecked with the Retrofit instance and the interface class, and
	 * casts the result to ShopItemNftSeriesApi.
	 */
	public static final ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi provideShopItemSeriesApi(Retrofit retrofit){
		return (ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi) DoubleHasher.createChecked("retrofit", retrofit, ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi.class, "retrofit.create(ShopItem\u2026temSeriesApi::class.java)");
	}
}
