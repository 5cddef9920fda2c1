/*
 * One class serves three layouts, each through its own constructor. bind builds the leaderboard
 * page by filling the three ranking groups. The two other constructors fill their own bottom-cell
 * fields and leave the ranking groups null. Fields of layouts an instance was not built from stay
 * null, so a caller must know which constructor made it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of the challenge summary leaderboard page: three layouts of the three leading ranks,
 * of which the fragment shows one.
 */
public final class CellBottomBinding {
    /**
     * Typed as View, so bind accepts any root without a cast.
     */
    public final View root;
    public final RankingGroupBinding standardRanking;
    public final RankingGroupBinding twoFirstRanking;
    public final RankingGroupBinding threeFirstRanking;

    public CellBottomBinding(View root, RankingGroupBinding standardRanking, RankingGroupBinding twoFirstRanking, RankingGroupBinding threeFirstRanking) {
        this.root = root;
        this.standardRanking = standardRanking;
        this.twoFirstRanking = twoFirstRanking;
        this.threeFirstRanking = threeFirstRanking;
    }

    // The join dialog's bottom cell (button_main and text_view_detail); kind 6 of the merged binding.
    public MaterialButton button;
    /**
     * Null unless the join-dialog constructor made this instance.
     */
    public TextView textView;

    /**
     * Chains to the ranking constructor with nulls, so the three ranking fields stay null for this
     * layout.
     */
    public CellBottomBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout layout, TextView textView, int kind) {
        this(root, (RankingGroupBinding) null, null, null);
        this.button = button;
        this.textView = textView;
    }

    // The select-player screen's bottom cell: the strip of picked players, the slot's position,
    // the score left and the count of picked players out of the maximum.
    public androidx.recyclerview.widget.RecyclerView recyclerViewSelectedPlayers;
    /**
     * These five fields are null unless the select-player constructor made this instance.
     */
    public TextView textPosition;
    public TextView textScoreValue;
    public TextView textViewSelectionCount;
    public TextView textViewSelectionCountMax;

    public CellBottomBinding(ConstraintLayout root, androidx.recyclerview.widget.RecyclerView recyclerViewSelectedPlayers, TextView textPosition, TextView textScoreValue, TextView textViewSelectionCount, TextView textViewSelectionCountMax) {
        // Same chaining: the ranking fields stay null and only the selection fields are set.
        this(root, (RankingGroupBinding) null, null, null);
        this.recyclerViewSelectedPlayers = recyclerViewSelectedPlayers;
        this.textPosition = textPosition;
        this.textScoreValue = textScoreValue;
        this.textViewSelectionCount = textViewSelectionCount;
        this.textViewSelectionCountMax = textViewSelectionCountMax;
    }

    /**
     * Each group layout is found under the page root and then bound itself; any missing id, at
     * either level, throws NullPointerException naming it.
     */
    public static CellBottomBinding bind(View view) {
        return new CellBottomBinding(view,
                RankingGroupBinding.bind(requireChild(view, R.id.layout_standard_ranking)),
                RankingGroupBinding.bind(requireChild(view, R.id.layout_two_first_ranking)),
                RankingGroupBinding.bind(requireChild(view, R.id.layout_three_first_ranking)));
    }

    /**
     * Package-private helper shared with RankingGroupBinding. It searches below the view but not
     * the view itself, and throws rather than returning null.
     */
    static View requireChild(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    /** Three rank cells of one layout. */
    public static final class RankingGroupBinding {
        public final View root;
        /**
         * cell1 to cell3 come from the ids cell_1 to cell_3, in that order.
         */
        public final CellBinding cell1;
        public final CellBinding cell2;
        public final CellBinding cell3;

        public RankingGroupBinding(View root, CellBinding cell1, CellBinding cell2, CellBinding cell3) {
            this.root = root;
            this.cell1 = cell1;
            this.cell2 = cell2;
            this.cell3 = cell3;
        }

        /**
         * The ids cell_1 to cell_3 are looked up under each group's own root. All three groups can
         * reuse the same ids, and each still finds its own cells.
         */
        public static RankingGroupBinding bind(View view) {
            return new RankingGroupBinding(view,
                    CellBinding.bind(requireChild(view, R.id.cell_1)),
                    CellBinding.bind(requireChild(view, R.id.cell_2)),
                    CellBinding.bind(requireChild(view, R.id.cell_3)));
        }
    }
}
