/*
 * Supplies the player-profile remote data source API interface, built from a Retrofit instance.
 */
package di.providers;

import app.playerprofile3.PlayerProfileRemoteDataSource;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class PlayerProfileDataSourceApiModule implements bs.a_2{
	public PlayerProfileDataSourceApiModule(){
	}

    /**
     * Hands Retrofit and PlayerProfileApi's class to DoubleHasher.createChecked and casts its
     * return value to that interface.
     */
    public static final PlayerProfileRemoteDataSource.PlayerProfileApi providePlayerProfileDataSourceApi(Retrofit retrofit){
		return (PlayerProfileRemoteDataSource.PlayerProfileApi) DoubleHasher.createChecked("retrofit", retrofit, PlayerProfileRemoteDataSource.PlayerProfileApi.class, "retrofit.create(PlayerPr\u2026ataSourceApi::class.java)");
	}
}
