package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding holder shared by several layouts; kind 1 is the sponsor wall content (the sponsor image
 * and the video player), bound by hand in SponsorFragment.
 */
public final class CoinBalanceBinding {

    public final int kind;

    public final ConstraintLayout root;

    public final ImageView imageSponsor;

    public final PlayerView playerView;

    public CoinBalanceBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageSponsor,
            @NonNull PlayerView playerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageSponsor = imageSponsor;
        this.playerView = playerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
