package di.providers;

import difficulty.AppDifficultyLevelService;

import xy.b0_2;

import helpers.DoubleHasher;

/**
 * Provides the difficulty level API from the shared Retrofit instance.
 */
public final class DifficultyLevelApiModule implements bs.a_2{
	
	public DifficultyLevelApiModule(){
	}

    public static final AppDifficultyLevelService.DifficultyLevelApi provideDifficultyLevelApi(b0_2 retrofit){
		// Checks that the Retrofit argument and the service it returns are not null.
		return (AppDifficultyLevelService.DifficultyLevelApi) DoubleHasher.createChecked("retrofit", retrofit, AppDifficultyLevelService.DifficultyLevelApi.class, "retrofit.create(Difficul\u2026ultyLevelApi::class.java)");
	}
}
