/*
 * Holds the player profile's next-match row as a tree of small holders: a label, an empty-state
 * Cell, and a NextMatch block containing a StatusBlock and five FormCells. bind is the only entry
 * point. It finds next_match first, looks up the match's children under it, and looks up the
 * status views under status_block, so each lookup is scoped to its own block. There is no inflate
 * here, so the caller must inflate item_list_player_profile_next_match and pass its root.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import layouts.RankDividerBinding;

/**
 * Binding of item_list_player_profile_next_match, the player profile's next match row: its label,
 * the empty state and the match block with the player's status and the team's form.
 */
public final class ItemListPlayerProfileNextMatchBinding {
    public final ConstraintLayout root;
    public final RankDividerBinding cellLabel;
    public final Cell emptyNextMatch;
    public final NextMatch nextMatch;

    private ItemListPlayerProfileNextMatchBinding(ConstraintLayout root, RankDividerBinding cellLabel, Cell emptyNextMatch, NextMatch nextMatch) {
        this.root = root;
        this.cellLabel = cellLabel;
        this.emptyNextMatch = emptyNextMatch;
        this.nextMatch = nextMatch;
    }

    /**
     * match and status are found first because later lookups search under them. The whole tree is
     * then built in one expression, so if any step throws, no binding is returned.
     */
    public static ItemListPlayerProfileNextMatchBinding bind(View view) {
        View match = find(view, R.id.next_match);
        View status = find(match, R.id.status_block);
        return new ItemListPlayerProfileNextMatchBinding((ConstraintLayout) view,
                new RankDividerBinding(0, find(view, R.id.cell_label)),
                new Cell(find(view, R.id.empty_next_match)),
                new NextMatch(match, find(match, R.id.image_club), find(match, R.id.text_starts_in),
                        find(match, R.id.text_percentage),
                        new StatusBlock(status, find(status, R.id.image_status), find(status, R.id.status_title),
                                find(status, R.id.status_date), find(status, R.id.status_note), find(status, R.id.status_detail)),
                        find(match, R.id.text_rating),
                        FormCell.bind(find(match, R.id.cell_form_1)), FormCell.bind(find(match, R.id.cell_form_2)),
                        FormCell.bind(find(match, R.id.cell_form_3)), FormCell.bind(find(match, R.id.cell_form_4)),
                        FormCell.bind(find(match, R.id.cell_form_5)),
                        find(match, R.id.text_rank), find(match, R.id.text_opponents)));
    }

    /** A cell shown or hidden as a whole. */
    public static final class Cell {
        /**
         * Also used by ItemListPlayerProfileTopStatsBinding for its no-stats cell, so a change
         * here affects both rows.
         */
        public final View root;

        Cell(View root) {
            this.root = root;
        }
    }

    /**
     * Views of the match block, all found under next_match; the five form cells are held in order
     * 1 to 5.
     */
    public static final class NextMatch {
        public final View root;
        public final ImageView imageClub;
        public final TextView textStartsIn;
        public final TextView textPercentage;
        public final StatusBlock statusBlock;
        public final TextView textRating;
        public final FormCell cellForm1;
        public final FormCell cellForm2;
        public final FormCell cellForm3;
        public final FormCell cellForm4;
        public final FormCell cellForm5;
        public final TextView textRank;
        public final TextView textOpponents;

        /**
         * Only stores its arguments, and several of the thirteen share a type. A swap in the call
         * in bind still compiles, so keep that call in step with this list.
         */
        NextMatch(View root, ImageView imageClub, TextView textStartsIn, TextView textPercentage, StatusBlock statusBlock,
                  TextView textRating, FormCell cellForm1, FormCell cellForm2, FormCell cellForm3, FormCell cellForm4,
                  FormCell cellForm5, TextView textRank, TextView textOpponents) {
            this.root = root;
            this.imageClub = imageClub;
            this.textStartsIn = textStartsIn;
            this.textPercentage = textPercentage;
            this.statusBlock = statusBlock;
            this.textRating = textRating;
            this.cellForm1 = cellForm1;
            this.cellForm2 = cellForm2;
            this.cellForm3 = cellForm3;
            this.cellForm4 = cellForm4;
            this.cellForm5 = cellForm5;
            this.textRank = textRank;
            this.textOpponents = textOpponents;
        }
    }

    /** The player's availability for the match. */
    public static final class StatusBlock {
        /**
         * root is the status_block view itself, under which bind finds the other five views.
         */
        public final View root;
        public final ImageView imageStatus;
        public final TextView statusTitle;
        public final TextView statusDate;
        public final TextView statusNote;
        public final TextView statusDetail;

        StatusBlock(View root, ImageView imageStatus, TextView statusTitle, TextView statusDate, TextView statusNote, TextView statusDetail) {
            this.root = root;
            this.imageStatus = imageStatus;
            this.statusTitle = statusTitle;
            this.statusDate = statusDate;
            this.statusNote = statusNote;
            this.statusDetail = statusDetail;
        }
    }

    /** One result of the team's form: W, D or L. */
    public static final class FormCell {
        /**
         * bind casts each form cell's root to ConstraintLayout, so every cell layout needs that
         * root type.
         */
        public final ConstraintLayout root;
        public final TextView text;

        FormCell(ConstraintLayout root, TextView text) {
            this.root = root;
            this.text = text;
        }

        /**
         * Looks up R.id.text inside this one cell. The five cells all use that id, so searching
         * from a wider view could return another cell's text.
         */
        static FormCell bind(View view) {
            return new FormCell((ConstraintLayout) view, find(view, R.id.text));
        }
    }
}
