/*
 * Callable that passes the view's context, read at call time, and the asset name to rc.g.b.
 */
package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class AssetCompositionLoader implements Callable< rc.r_2 > {

	public final LottieAnimationView animationView;
	public final String assetName;

	public AssetCompositionLoader( LottieAnimationView animationView, String assetName ) {

		this.animationView = animationView;
		this.assetName = assetName;
	}

	@Override
	public rc.r_2 call() {

		final Context context = animationView.getContext();
		// With B0 set, the third argument is "asset_" plus the name, e.g. "intro.json" gives
		// "asset_intro.json"; otherwise null is passed.
		return animationView.B0 ?
				rc.g.b(
						context,
						assetName,
						"asset_" + assetName
				)
				: rc.g.b(
				context,
				assetName,
				null
		);
	}
}
