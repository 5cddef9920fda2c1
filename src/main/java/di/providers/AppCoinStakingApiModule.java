/*
 * Supplies the staking service API interface built from a Retrofit instance.
 */
package di.providers;

import app.synenia.AppEldeLinService;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class AppCoinStakingApiModule implements bs.a_2{

    public AppCoinStakingApiModule(){
	}
	
	/**
	 * Passes the Retrofit instance and interface class to DoubleHasher.createChecked and casts its
	 * result to the interface.
	 */
	public static final AppEldeLinService.SyneNiaServiceApi provideAppCoinStakingApi(Retrofit retrofit){
		return (AppEldeLinService.SyneNiaServiceApi) DoubleHasher.createChecked("retrofit", retrofit, AppEldeLinService.SyneNiaServiceApi.class, "retrofit.create(AppCoinS\u2026ckServiceApi::class.java)");
	}
}
