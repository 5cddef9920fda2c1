/*
 * Supplies the difficulty-level API interface, created from the injected Retrofit instance.
 */
package di.providers;

import difficulty.AppDifficultyLevelService;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class DifficultyLevelApiModule implements bs.a_2{
	
	public DifficultyLevelApiModule(){
	}

    /**
     * The result of DoubleHasher.createChecked, given the Retrofit instance and the interface
     * class, is cast to DifficultyLevelApi.
     */
    public static final AppDifficultyLevelService.DifficultyLevelApi provideDifficultyLevelApi(Retrofit retrofit){
		return (AppDifficultyLevelService.DifficultyLevelApi) DoubleHasher.createChecked("retrofit", retrofit, AppDifficultyLevelService.DifficultyLevelApi.class, "retrofit.create(Difficul\u2026ultyLevelApi::class.java)");
	}
}
