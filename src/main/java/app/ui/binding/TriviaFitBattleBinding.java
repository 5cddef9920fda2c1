/*
 * Resolves the fit-battle trivia screen's views from an existing root and exposes them as final
 * fields. bind looks up each child with the generic find helper. For the header, the timer and
 * both avatar cells, it passes the found view straight into that cell's own bind, so nested
 * bindings are built in the same pass. The class has no inflate method, so the caller inflates the
 * layout and hands its root to bind. Any missing child ends binding with a NullPointerException
 * naming its resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the fit-battle trivia: header, timer, the two avatar answer cells and the answer
 * feedback.
 */
public final class TriviaFitBattleBinding {
    public final ElasticDragDismissFrameLayout root;
    public final CellHeaderBinding cellHeader;
    public final CellTimerBinding cellTimer;
    public final CellTriviaAnswerFitBattleBinding imageAvatarFirst;
    public final CellTriviaAnswerFitBattleBinding imageAvatarSecond;
    public final ImageView imageAnswerIndicator;

    private TriviaFitBattleBinding(ElasticDragDismissFrameLayout root, CellHeaderBinding cellHeader, CellTimerBinding cellTimer, CellTriviaAnswerFitBattleBinding imageAvatarFirst, CellTriviaAnswerFitBattleBinding imageAvatarSecond, ImageView imageAnswerIndicator) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.cellTimer = cellTimer;
        this.imageAvatarFirst = imageAvatarFirst;
        this.imageAvatarSecond = imageAvatarSecond;
        this.imageAnswerIndicator = imageAnswerIndicator;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TriviaFitBattleBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several views are missing the header's is the one
        // reported.
        CellHeaderBinding cellHeader = CellHeaderBinding.bind(find(rootView, R.id.cell_header));
        CellTimerBinding cellTimer = CellTimerBinding.bind(find(rootView, R.id.cell_timer));
        // Both avatar cells use the same nested binding type and differ only by the id looked up;
        // each gets its own instance.
        CellTriviaAnswerFitBattleBinding imageAvatarFirst = CellTriviaAnswerFitBattleBinding.bind(find(rootView, R.id.image_avatar_first));
        CellTriviaAnswerFitBattleBinding imageAvatarSecond = CellTriviaAnswerFitBattleBinding.bind(find(rootView, R.id.image_avatar_second));
        ImageView imageAnswerIndicator = find(rootView, R.id.image_answer_indicator);
        // The root must be an ElasticDragDismissFrameLayout; any other root type fails this cast
        // with ClassCastException.
        return new TriviaFitBattleBinding((ElasticDragDismissFrameLayout) rootView, cellHeader, cellTimer, imageAvatarFirst, imageAvatarSecond, imageAnswerIndicator);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // ViewBindings.findChildViewById searches only below rootView, never rootView itself. T is
        // inferred at each call site, so a view of the wrong class fails there with
        // ClassCastException rather than here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
