/*
 * Keeps the Context given at construction in a public final field.
 */
package app.lottie;

import android.content.Context;

public final class ContextHolder implements ad.d_2 {

	public final Context context;

	public ContextHolder( Context context ) {

		this.context = context;
	}
}
