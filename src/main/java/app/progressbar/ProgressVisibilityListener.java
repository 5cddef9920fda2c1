package app.progressbar;

public final class ProgressVisibilityListener implements uc.a_2.a_3 {
    public final ProgressIndicator host;

    public ProgressVisibilityListener(ProgressIndicator host) {
        this.host = host;
    }

    @Override
    public final void a() {
        ProgressIndicator host = this.host;
        boolean reachedEnd;
        // Only an exact 1.0 counts as complete, so a value that stops just short never sets it.
        if (host.animator.l() == 1.0f) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }
        // Redraws only when the completion state flips, not on every callback.
        if (reachedEnd != host.complete) {
            host.complete = reachedEnd;
            host.drawable.invalidateSelf();
        }
    }
}
