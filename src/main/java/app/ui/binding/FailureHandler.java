/*
 * Two untyped slots whose contents depend on the constructor; as an OnFailureListener it hands a
 * failed task's exception to an ErrorCallback and then calls FailureNotifier.show with a Context.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.HashMap;

import script.ServiceCallback;
import support.FailureNotifier;
import tasks.ErrorCallback;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {

    public final Object handler;
    public final Object context;

    public FailureHandler(View view, View otherView) {
        this.handler = view;
        this.context = otherView;
    }

    public FailureHandler() {
        this.handler = new HashMap<>();
        this.context = new HashMap<>();
    }

    public FailureHandler(AppMeasurementDynamiteService service, ServiceCallback callback) {
        // Here the service goes into context and the callback into handler, the reverse of the
        // listener constructor's pairing.
        this.context = service;
        this.handler = callback;
    }

    public FailureHandler(ErrorCallback listener, Context context) {
        this.handler = listener;
        this.context = context;
    }

    @Override // tasks.FailureListener
    public final void onFailure(Exception exception) {
        ((ErrorCallback) this.handler).onError(exception);
        // The casts hold only for the ErrorCallback and Context constructor; the callback sees the
        // exception before the notifier runs.
        FailureNotifier.show((Context) this.context);
    }
}
