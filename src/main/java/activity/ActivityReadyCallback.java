package activity;

import com.rensafen.tfc.components.home.challenges.activity.ActivityActivity;

import listeners.ContextListener;

public final class ActivityReadyCallback implements ContextListener {

    public final BaseHiltActivity host;

    public ActivityReadyCallback(BaseHiltActivity host) {
        this.host = host;
    }

    /**
     * The injected flag makes sure members are injected only once, even if the ready callback
     * fires again.
     */
    @Override
    public final void onReady() {
        BaseHiltActivity host = this.host;
        if(!host.injected) {
            host.injected = true;
            ActivityInjector injector = (ActivityInjector) host.generatedComponent();
            injector.injectActivity((ActivityActivity) host);
        }

    }
}
