/*
 * Runs member injection for an InjectableEldeLinActivity once its context becomes available,
 * casting the generated component to EldeLinInjector and the activity to EldeLinActivity.
 */
package app.braralor;

import com.rensafen.tfc.components.home.shop.coins.EldeLinActivity;

public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

	public final InjectableEldeLinActivity activity;

	public ActivityInjectListener( InjectableEldeLinActivity activity ) {

		this.activity = activity;
	}

	@Override
	public final void onContextAvailable( android.content.Context context ) {

		// The shared injected flag turns any later context callback into a no-op.
		if ( !activity.injected ) {
			activity.injected = true;
			EldeLinInjector injector = (EldeLinInjector) activity.generatedComponent();
			injector.inject( (EldeLinActivity) this.activity );
		}
	}
}
