/*
 * Supplies the redeem-code service API interface from a Retrofit instance.
 */
package di.providers;

import app.redeem.AppRedeemCodeService;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class RedeemServiceApiModule implements bs.a_2{
	 
   
	public RedeemServiceApiModule(){
	}

	/**
	 * Returns DoubleHasher.createChecked's result for this Retrofit and RedeemCodeServiceApi's
	 * class, cast to that interface.
	 */
	public static final AppRedeemCodeService.RedeemCodeServiceApi provideRedeemServiceApi(Retrofit retrofit){
		return (AppRedeemCodeService.RedeemCodeServiceApi) DoubleHasher.createChecked("retrofit", retrofit, AppRedeemCodeService.RedeemCodeServiceApi.class, "retrofit.create(AppRedee\u2026deServiceApi::class.java)");
	}
}
