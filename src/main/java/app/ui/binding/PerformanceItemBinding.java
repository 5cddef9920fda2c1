/*
 * Builds a holder for the views of the season performance row, either by inflating the row's
 * layout or by binding a view that is already inflated. Both paths end in bind, which fetches each
 * required child through ProfileRowViews.find. A missing view therefore fails at once with a
 * NullPointerException naming its id, so no field is ever left null. The empty-state child is
 * wrapped in the next-match binding's Cell type rather than kept as a bare view.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

/**
 * Binding of item_list_player_profile_performance: a season's averages and ranks, and the frame that
 * holds the chart of its match scores.
 */
public final class PerformanceItemBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final TextView textScoreValue;
    public final TextView textXpValue;
    public final ImageView imageForm;
    public final TextView textRankAllValue;
    public final TextView textRankPosition;
    public final TextView textRankPositionValue;
    public final ItemListPlayerProfileNextMatchBinding.Cell cellEmptyState;

    private PerformanceItemBinding(ConstraintLayout root, FrameLayout frame, TextView textScoreValue, TextView textXpValue,
                                   ImageView imageForm, TextView textRankAllValue, TextView textRankPosition,
                                   TextView textRankPositionValue, ItemListPlayerProfileNextMatchBinding.Cell cellEmptyState) {
        this.root = root;
        this.frame = frame;
        this.textScoreValue = textScoreValue;
        this.textXpValue = textXpValue;
        this.imageForm = imageForm;
        this.textRankAllValue = textRankAllValue;
        this.textRankPosition = textRankPosition;
        this.textRankPositionValue = textRankPositionValue;
        this.cellEmptyState = cellEmptyState;
    }

    /**
     * Inflates with attach set to false, so the parent only supplies layout parameters, and then
     * adds the root by hand when attachToParent is true. In that case parent must not be null,
     * because addView is called on it.
     */
    public static PerformanceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_player_profile_performance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PerformanceItemBinding bind(View view) {
        // Java evaluates arguments left to right, so the ConstraintLayout cast runs before any
        // child is looked up. A root of another type throws ClassCastException before a missing
        // child could be reported.
        return new PerformanceItemBinding((ConstraintLayout) view, find(view, R.id.frame), find(view, R.id.text_score_value),
                find(view, R.id.text_xp_value), find(view, R.id.image_form), find(view, R.id.text_rank_all_value),
                find(view, R.id.text_rank_position), find(view, R.id.text_rank_position_value),
                new ItemListPlayerProfileNextMatchBinding.Cell(find(view, R.id.cell_empty_state)));
    }
}
