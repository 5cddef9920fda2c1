package di.providers;

import playerdata.AppPlayerProfileDataSource;

import xy.b0_2;

import helpers.DoubleHasher;

/**
 * Provides the player profile data source API from the shared Retrofit instance.
 */
public final class PlayerProfileDataSourceApiModule implements bs.a_2{
	public PlayerProfileDataSourceApiModule(){
	}

    public static final AppPlayerProfileDataSource.PlayerProfileDataSourceApi providePlayerProfileDataSourceApi(b0_2 retrofit){
		// Checks that both the Retrofit argument and the created service are not null.
		return (AppPlayerProfileDataSource.PlayerProfileDataSourceApi) DoubleHasher.createChecked("retrofit", retrofit, AppPlayerProfileDataSource.PlayerProfileDataSourceApi.class, "retrofit.create(PlayerPr\u2026ataSourceApi::class.java)");
	}
}
