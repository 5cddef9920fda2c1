/*
 * Binds the challenges row of the user profile: a title count, a view-all link, a RecyclerView of
 * entries and six stat text views. inflate builds the view and delegates to bind, which resolves
 * the ten children one after another and either returns a binding whose every field is non-null or
 * throws naming the first absent id. The class keeps no other state, so one instance simply
 * mirrors one inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_user_profile_challenges: the challenge totals and a list of past challenges.
 */
public final class ItemListUserProfileChallengesBinding {
    public final ConstraintLayout root;
    public final TextView textTitleChallengesCount;
    public final TextView textViewAll;
    /**
     * Only the view is held here; nothing in this class sets an adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final TextView textChallengesCount;
    public final TextView textWonCount;
    public final TextView textTop10Count;
    public final TextView textTop25Count;
    public final TextView textHighscoreValue;
    public final TextView textRankingValue;

    public ItemListUserProfileChallengesBinding(ConstraintLayout root, TextView textTitleChallengesCount, TextView textViewAll, RecyclerView recyclerView, TextView textChallengesCount, TextView textWonCount, TextView textTop10Count, TextView textTop25Count, TextView textHighscoreValue, TextView textRankingValue) {
        this.root = root;
        this.textTitleChallengesCount = textTitleChallengesCount;
        this.textViewAll = textViewAll;
        this.recyclerView = recyclerView;
        this.textChallengesCount = textChallengesCount;
        this.textWonCount = textWonCount;
        this.textTop10Count = textTop10Count;
        this.textTop25Count = textTop25Count;
        this.textHighscoreValue = textHighscoreValue;
        this.textRankingValue = textRankingValue;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Parent supplies layout params during inflation even though attachment is deferred; with
     * attachToParent true, parent must not be null because addView is called on it.
     */
    public static ItemListUserProfileChallengesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_user_profile_challenges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById call runs only if the previous one found its view, so lookups stop at
     * the first gap and later ids are never queried.
     */
    public static ItemListUserProfileChallengesBinding bind(View root) {
        // missingId always holds the id about to be searched; for example, if text_won_count is
        // absent, it was assigned just before that lookup and the exception reports it, even if
        // text_top_10_count and later ids are also missing.
        int missingId = R.id.text_title_challenges_count;
        TextView textTitleChallengesCount = ViewBindings.findChildViewById(root, R.id.text_title_challenges_count);
        if (textTitleChallengesCount != null) {
            missingId = R.id.text_view_all;
            TextView textViewAll = ViewBindings.findChildViewById(root, R.id.text_view_all);
            if (textViewAll != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.text_challenges_count;
                    TextView textChallengesCount = ViewBindings.findChildViewById(root, R.id.text_challenges_count);
                    if (textChallengesCount != null) {
                        missingId = R.id.text_won_count;
                        TextView textWonCount = ViewBindings.findChildViewById(root, R.id.text_won_count);
                        if (textWonCount != null) {
                            missingId = R.id.text_top_10_count;
                            TextView textTop10Count = ViewBindings.findChildViewById(root, R.id.text_top_10_count);
                            if (textTop10Count != null) {
                                missingId = R.id.text_top_25_count;
                                TextView textTop25Count = ViewBindings.findChildViewById(root, R.id.text_top_25_count);
                                if (textTop25Count != null) {
                                    missingId = R.id.text_highscore_value;
                                    TextView textHighscoreValue = ViewBindings.findChildViewById(root, R.id.text_highscore_value);
                                    if (textHighscoreValue != null) {
                                        missingId = R.id.text_ranking_value;
                                        TextView textRankingValue = ViewBindings.findChildViewById(root, R.id.text_ranking_value);
                                        if (textRankingValue != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must be one; the cast happens
                                            // only after all ten children were found.
                                            return new ItemListUserProfileChallengesBinding((ConstraintLayout) root, textTitleChallengesCount, textViewAll, recyclerView, textChallengesCount, textWonCount, textTop10Count, textTop25Count, textHighscoreValue, textRankingValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the int id into its full resource name for the message; the
        // exception type is NullPointerException although no reference was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
