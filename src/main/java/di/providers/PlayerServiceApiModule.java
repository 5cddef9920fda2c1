/*
 * Supplies the player profile service API interface from a Retrofit instance.
 */
package di.providers;

import playerprofile.AppPlayerProfileService;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class PlayerServiceApiModule implements bs.a_2{
	

	public PlayerServiceApiModule(){
	}

	/**
	 * Delegates creation to DoubleHasher.createChecked with the Retrofit instance and interface
	 * class, then casts the result.
	 */
	public static final AppPlayerProfileService.PlayerProfileApi providePlayerServiceApi(Retrofit retrofit){
		return (AppPlayerProfileService.PlayerProfileApi) DoubleHasher.createChecked("retrofit", retrofit, AppPlayerProfileService.PlayerProfileApi.class, "retrofit.create(AppPlaye\u2026leServiceApi::class.java)");
	}
}
