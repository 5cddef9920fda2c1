/*
 * Implements ViewBinding for the AR avatar screen by holding six views passed to its constructor.
 * getRoot returns the ConstraintLayout root. The @NonNull marks state the contract, but the
 * constructor itself checks nothing.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_avatar_ar. */
public final class ArBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView buttonCamera;
    @NonNull
    public final ImageView imageHandMotion;
    @NonNull
    public final ImageView imageScreenshotIndicator;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A SurfaceView draws on its own surface, separate from the drawing of the rest of the view
     * hierarchy.
     */
    @NonNull
    public final SurfaceView surfaceView;

    public ArBinding(@NonNull ConstraintLayout root, @NonNull ImageView buttonCamera, @NonNull ImageView imageHandMotion,
            @NonNull ImageView imageScreenshotIndicator, @NonNull ProgressBar progressBar, @NonNull SurfaceView surfaceView) {
        this.root = root;
        this.buttonCamera = buttonCamera;
        this.imageHandMotion = imageHandMotion;
        this.imageScreenshotIndicator = imageScreenshotIndicator;
        this.progressBar = progressBar;
        this.surfaceView = surfaceView;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
