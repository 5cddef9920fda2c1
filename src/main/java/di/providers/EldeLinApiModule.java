/*
 * Supplies the EldeLinApi interface from a Retrofit instance.
 */
package di.providers;

import app.eldelin.EldeLinRemoteDataSource;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class EldeLinApiModule implements bs.a_2{
	
	public EldeLinApiModule(){
	}

    /**
     * DoubleHasher.createChecked receives the Retrofit instance and interface class; its result is
     * cast to EldeLinApi.
     */
    public static final EldeLinRemoteDataSource.EldeLinApi provideEldeLinApi(Retrofit retrofit){
		return (EldeLinRemoteDataSource.EldeLinApi) DoubleHasher.createChecked("retrofit", retrofit, EldeLinRemoteDataSource.EldeLinApi.class, "retrofit.create(EldeLin\u2026.EldeLinApi::class.java)");
	}
}
