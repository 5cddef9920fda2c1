package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class RawCompositionLoader implements Callable< rc.r_2 > {

	public final LottieAnimationView animationView;
	public final int resId;

	public RawCompositionLoader( LottieAnimationView animationView, int resId ) {

		this.animationView = animationView;
		this.resId = resId;
	}

	@Override
	public rc.r_2 call() {

		final Context context = animationView.getContext();
		// With caching on, the result is stored under a key derived from the resource.
		return animationView.B0 ?
				rc.g.e(
						resId,
						context,
						rc.g.h( context, resId )
				)
				: rc.g.e(
				resId,
				context,
				null
		);
	}
}
