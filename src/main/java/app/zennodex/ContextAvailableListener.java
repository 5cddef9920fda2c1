package app.zennodex;

import com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity;

/**
 * Injects the owning activity when its context becomes available.
 */
public final class ContextAvailableListener implements c.b_2 {
    public final HiltMvpActivity activity;

    public ContextAvailableListener(HiltMvpActivity activity) {
        this.activity = activity;
    }

    /**
     * The injected flag makes repeated callbacks inject at most once.
     */
    @Override
    public final void a() {
        HiltMvpActivity owner = ContextAvailableListener.this.activity;
        if(!owner.injected) {
            owner.injected = true;
            ((ZennoDexInjector) owner.M3()).inject((ZennoDexActivity) owner);
        }
    }
}
