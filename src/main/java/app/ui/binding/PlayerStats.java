/*
 * View holder for two layouts, told apart by kind. With kind 0, built by bind, the fields hold a
 * player summary: a guideline, an avatar, a background image and the coins, rank, score, username
 * and XP values. With kind 1, built by inflate from the live challenge card layout, the same
 * fields hold eight text views in a different order. Callers must check kind before reading a
 * field by its name, because the names only describe the kind 0 layout; the constructor for kind 1
 * lists the mapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerStats {

    public final ConstraintLayout root;

    public final TextView coins;

    public final TextView rank;

    public final TextView score;

    public final TextView username;

    public final TextView xp;

    /**
     * Declared as Object: it holds the guideline with kind 0 and the score value text with kind 1.
     */
    public final Object shadow;

    /**
     * With kind 0, these are the avatar and background images; with kind 1, the XP label and the
     * XP value texts.
     */
    public final View avatar;
    public final View background;

    public final int kind;

    /**
     * Both branches return root, so kind does not change the result.
     */
    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 1: return root;
            default: return root;
        }
    }

    /**
     * The kind comes from s; bind passes 0.
     */
    public PlayerStats(ConstraintLayout root, Object guideline, ImageView avatar,
                       View background, TextView coins, TextView rank, TextView score,
                       TextView username, TextView xp, int s) {
        this.root = root;
        this.shadow = guideline;
        this.avatar = avatar;
        this.background = background;
        this.coins = coins;
        this.rank = rank;
        this.score = score;
        this.username = username;
        this.xp = xp;

        kind = s;
    }

    /**
     * Checks the eight children in order, from the guideline to the XP value. id holds the last id
     * tried, so the exception names the first missing view.
     */
    @NonNull
    public static PlayerStats bind(@NonNull View rootView) {
        int id = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.image_avatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.image_view_bg;
                ImageView imageViewBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageViewBg != null) {
                    id = R.id.text_coins_value;
                    TextView textCoinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textCoinsValue != null) {
                        id = R.id.text_rank_value;
                        TextView textRankValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textRankValue != null) {
                            id = R.id.text_score_value;
                            TextView textScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textScoreValue != null) {
                                id = R.id.text_username;
                                TextView textUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textUsername != null) {
                                    id = R.id.text_xp_value;
                                    TextView textXpValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textXpValue != null) {
                                        return new PlayerStats((ConstraintLayout) rootView, guideline,
                                                imageView, imageViewBg, textCoinsValue, textRankValue,
                                                textScoreValue, textUsername, textXpValue, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters and may be null. It
     * checks the eight text children in order, from the rank label to the XP value, and throws for
     * the first one missing.
     */
    @NonNull
    public static PlayerStats inflate(@NonNull LayoutInflater inflater,
                                          @Nullable RecyclerView parent) {
        View rootView = inflater.inflate(R.layout.item_challenge_card_led_information_live, parent, false);
        int id = R.id.text_rank;
        TextView textRank = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textRank != null) {
            id = R.id.text_rank_max;
            TextView textRankMax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textRankMax != null) {
                id = R.id.text_rank_separator;
                TextView textRankSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textRankSeparator != null) {
                    id = R.id.text_rank_value;
                    TextView textRankValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textRankValue != null) {
                        id = R.id.text_score;
                        TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textScore != null) {
                            id = R.id.text_score_value;
                            TextView textScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textScoreValue != null) {
                                id = R.id.text_xp;
                                TextView textXp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textXp != null) {
                                    id = R.id.text_xp_value;
                                    TextView textXpValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textXpValue != null) {
                                        // Calls the nine-argument constructor, which always sets
                                        // kind to 1.
                                        return new PlayerStats((ConstraintLayout) rootView, textRank,
                                                textRankMax, textRankSeparator, textRankValue, textScore,
                                                textScoreValue, textXp, textXpValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the texts in fields named for the summary layout: rank to coins, rank max to rank,
     * separator to score, rank value to username, score label to xp, score value to shadow, XP
     * label to avatar and XP value to background.
     */
    public PlayerStats(ConstraintLayout root, TextView textRank, TextView textRankMax,
                       TextView textRankSeparator, TextView textRankValue, TextView textScore,
                       TextView textScoreValue, TextView textXp, TextView textXpValue) {
        this.root = root;

        this.coins = textRank;
        this.rank = textRankMax;
        this.score = textRankSeparator;
        this.username = textRankValue;
        this.xp = textScore;
        this.shadow = textScoreValue;
        this.avatar = textXp;
        this.background = textXpValue;

        kind = 1;
    }
}
