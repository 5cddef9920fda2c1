package app.ui.binding;

import android.view.View;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of the challenge summary leaderboard page: three layouts of the three leading ranks,
 * of which the fragment shows one.
 */
public final class CellBottomBinding {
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

    public static CellBottomBinding bind(View view) {
        return new CellBottomBinding(view,
                RankingGroupBinding.bind(requireChild(view, R.id.layout_standard_ranking)),
                RankingGroupBinding.bind(requireChild(view, R.id.layout_two_first_ranking)),
                RankingGroupBinding.bind(requireChild(view, R.id.layout_three_first_ranking)));
    }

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
        public final CellBinding cell1;
        public final CellBinding cell2;
        public final CellBinding cell3;

        public RankingGroupBinding(View root, CellBinding cell1, CellBinding cell2, CellBinding cell3) {
            this.root = root;
            this.cell1 = cell1;
            this.cell2 = cell2;
            this.cell3 = cell3;
        }

        public static RankingGroupBinding bind(View view) {
            return new RankingGroupBinding(view,
                    CellBinding.bind(requireChild(view, R.id.cell_1)),
                    CellBinding.bind(requireChild(view, R.id.cell_2)),
                    CellBinding.bind(requireChild(view, R.id.cell_3)));
        }
    }
}
