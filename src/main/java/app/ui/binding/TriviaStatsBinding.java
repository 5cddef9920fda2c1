/*
 * Binds the coins tab trivia stats row in one loop over six view ids. It groups the results into
 * single-field holder classes: a LabelCell for the label and a Header of five cells. The position
 * of each id in the array fixes which holder receives it, so the ids and the constructor calls in
 * bind must stay in the same order. inflate always inflates without attaching and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Views of the coins tab trivia stats row: a label and a header of five cells (XP, coins, correct
 * and incorrect answers, and the correct-answer rate).
 */
public final class TriviaStatsBinding {
    private final ConstraintLayout rootView;

    public final LabelCell cellLabel;

    public final Header header;

    public TriviaStatsBinding(ConstraintLayout rootView, LabelCell cellLabel, Header header) {
        this.rootView = rootView;
        this.cellLabel = cellLabel;
        this.header = header;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Like the other holders below, stores exactly one TextView, has no behavior and is filled
     * only through its constructor.
     */
    public static final class LabelCell {
        public final TextView textLabel;

        public LabelCell(TextView textLabel) {
            this.textLabel = textLabel;
        }
    }

    public static final class TitleCell {
        public final TextView titleView;

        public TitleCell(TextView titleView) {
            this.titleView = titleView;
        }
    }

    public static final class DualCell {
        public final TextView secondText;

        public DualCell(TextView secondText) {
            this.secondText = secondText;
        }
    }

    public static final class ValueCell {
        public final TextView value;

        public ValueCell(TextView value) {
            this.value = value;
        }
    }

    public static final class SecondCell {
        public final TextView second;

        public SecondCell(TextView second) {
            this.second = second;
        }
    }

    public static final class AnswerCell {
        public final TextView percentageText;

        public AnswerCell(TextView percentageText) {
            this.percentageText = percentageText;
        }
    }

    /**
     * Filled from views 1 to 5 in order: title from text_trivia_xp, dual from text_trivia_coins,
     * twoLabel from text_trivia_correct, settings from text_trivia_incorrect, answerCell from
     * text_trivia_quote.
     */
    public static final class Header {
        public final TitleCell title;
        public final DualCell dual;
        public final ValueCell twoLabel;
        public final SecondCell settings;
        public final AnswerCell answerCell;

        public Header(TitleCell title, DualCell dual, ValueCell twoLabel, SecondCell settings, AnswerCell answerCell) {
            this.title = title;
            this.dual = dual;
            this.twoLabel = twoLabel;
            this.settings = settings;
            this.answerCell = answerCell;
        }
    }

    /**
     * Always inflates with attachToParent false, so the caller adds the row. parent may be null,
     * but then it supplies no layout params.
     */
    public static TriviaStatsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_list_stadium_coins_trivia_stats, parent, false));
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static TriviaStatsBinding bind(View rootView) {
        // Index matters: 0 is the label and 1 to 5 are the header cells. Adding or reordering an
        // id shifts every later view into a different holder.
        int[] ids = {R.id.text_label, R.id.text_trivia_xp, R.id.text_trivia_coins, R.id.text_trivia_correct,
                R.id.text_trivia_incorrect, R.id.text_trivia_quote};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Assigning to a TextView[] element infers TextView for the generic lookup, so a child
            // of another type fails here with ClassCastException.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first null, so only one missing id is reported even if several are
            // absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // For example, views[3], found by text_trivia_correct, becomes the ValueCell stored in
        // header.twoLabel.
        return new TriviaStatsBinding((ConstraintLayout) rootView, new LabelCell(views[0]),
                new Header(new TitleCell(views[1]), new DualCell(views[2]), new ValueCell(views[3]),
                        new SecondCell(views[4]), new AnswerCell(views[5])));
    }
}
