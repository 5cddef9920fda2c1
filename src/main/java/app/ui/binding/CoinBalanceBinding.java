/*
 * Holds either of two view sets in one class, told apart by kind. The first constructor stores a
 * sponsor image and a player view and leaves the label and stats null. The second stores a label
 * cell and a stats block and always sets kind to 2. inflate builds only the second form: it
 * descends from the row root into the stats block, then into each of its rows, and wraps each
 * found view in its own cell binding. Every lookup goes through find, which throws on the first
 * absent id, so a binding returned by inflate has no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

/**
 * Binding holder shared by several layouts; kind 1 is the sponsor wall content (the sponsor image
 * and the video player), bound by hand in SponsorFragment; kind 2 is the trivia stats row of the
 * stadium user screen (its label and the stats block).
 */
public final class CoinBalanceBinding {

    /**
     * Set by the caller in the sponsor constructor and always 2 in the stats constructor. Read it
     * before touching the other fields, since the fields of the other form are null.
     */
    public final int kind;

    public final ConstraintLayout root;

    /**
     * Null when built by the stats constructor, like playerView.
     */
    public final ImageView imageSponsor;

    public final PlayerView playerView;

    /**
     * Null when built by the sponsor constructor, like stats.
     */
    public final LabelCellBinding cellLabel;

    public final UserTriviaStatsBinding stats;

    public CoinBalanceBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageSponsor,
            @NonNull PlayerView playerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageSponsor = imageSponsor;
        this.playerView = playerView;
        this.cellLabel = null;
        this.stats = null;
    }

    public CoinBalanceBinding(@NonNull ConstraintLayout root, @NonNull LabelCellBinding cellLabel,
            @NonNull UserTriviaStatsBinding stats) {
        this.kind = 2;
        this.root = root;
        this.imageSponsor = null;
        this.playerView = null;
        this.cellLabel = cellLabel;
        this.stats = stats;
    }

    /**
     * Inflates the trivia stats row of the stadium user screen; throws for the first missing view,
     * naming its id.
     */
    @NonNull
    public static CoinBalanceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_list_stadium_user_trivia_stats, parent, false);
        LabelCellBinding cellLabel = LabelCellBinding.bind(find(root, R.id.cell_label));
        // Rows are looked up inside statsView, and each row's texts inside that row. So an id used
        // in two rows resolves to the one under the row being built.
        ConstraintLayout statsView = find(root, R.id.cell_user_trivia_stats);
        XpCellBinding xpTitle = new XpCellBinding(find(statsView, R.id.text_trivia_xp_value));
        ConstraintLayout coinsView = find(statsView, R.id.cell_trivia_coins);
        // coinsRow and quoteRow get both a label text and a value text; the other rows get only
        // their value text.
        ValueCellBinding coinsRow = new ValueCellBinding(coinsView, find(coinsView, R.id.text_coins), find(coinsView, R.id.text_coins_value), 2);
        ConstraintLayout correctView = find(statsView, R.id.cell_trivia_correct);
        TeamXpCellBinding correctRow = new TeamXpCellBinding(correctView, find(correctView, R.id.text_trivia_correct_value));
        ConstraintLayout incorrectView = find(statsView, R.id.cell_trivia_incorrect);
        IncorrectCellBinding incorrectRow = new IncorrectCellBinding(incorrectView, find(incorrectView, R.id.text_trivia_incorrect_value));
        ConstraintLayout quoteView = find(statsView, R.id.cell_trivia_quote);
        RateCellBinding quoteRow = new RateCellBinding(quoteView, find(quoteView, R.id.text_trivia), find(quoteView, R.id.text_trivia_value), 2);
        return new CoinBalanceBinding((ConstraintLayout) root, cellLabel,
                new UserTriviaStatsBinding(statsView, xpTitle, coinsRow, correctRow, incorrectRow, quoteRow));
    }

    /**
     * Generic over the view type, so the caller's variable or parameter type drives the cast. A
     * view of the wrong class with the right id fails at the call site with ClassCastException,
     * not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The name comes from the resources of the view searched in, which may be a nested row
            // rather than the row root.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
