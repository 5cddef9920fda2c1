/*
 * Holds the views of one list cell, built in one of two ways. The inflated reward layout fills the
 * place and reward labels; a caller can instead pass a list view, a description and a title
 * directly. Each instance sets only one of the two field groups and leaves the other null, so
 * readers must know which constructor made it. kind tells the two forms apart, and is 0 for the
 * label form.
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
 * Binding of a cell with a place label and a reward value; under kind 3, of the shop item details'
 * required-items row (its list, description and title).
 */
public final class RequiredItemsBinding {
    public final ConstraintLayout root;
    public final TextView textViewPlace;
    public final TextView textViewReward;
    /**
     * 0 when built from the place/reward constructor; otherwise whatever value the caller passes.
     */
    public final int kind;
    public final View recyclerViewRequiredItems;
    public final TextView textDescription;
    public final TextView textRequiredItems;

    /**
     * Label form: the list-row fields are left null and kind is fixed at 0.
     */
    public RequiredItemsBinding(ConstraintLayout root, TextView textViewPlace, TextView textViewReward) {
        this.root = root;
        this.textViewPlace = textViewPlace;
        this.textViewReward = textViewReward;
        this.kind = 0;
        this.recyclerViewRequiredItems = null;
        this.textDescription = null;
        this.textRequiredItems = null;
    }

    /**
     * List form: the place and reward labels are left null, and kind is taken as given.
     */
    public RequiredItemsBinding(ConstraintLayout root, View recyclerViewRequiredItems, TextView textDescription, TextView textRequiredItems, int kind) {
        this.root = root;
        this.textViewPlace = null;
        this.textViewReward = null;
        this.kind = kind;
        this.recyclerViewRequiredItems = recyclerViewRequiredItems;
        this.textDescription = textDescription;
        this.textRequiredItems = textRequiredItems;
    }

    public static RequiredItemsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching so the returned root is the cell itself rather than the
        // parent; bind then always yields the label form.
        return bind(inflater.inflate(R.layout.item_list_challenge_details_reward, parent, false));
    }

    public static RequiredItemsBinding bind(View view) {
        // id is reassigned before each lookup, so the thrown message names the lookup that failed;
        // for example, a cell with only the place label reports text_view_reward.
        int id = R.id.text_view_place;
        TextView textViewPlace = (TextView) ViewBindings.findChildViewById(view, id);
        if (textViewPlace != null) {
            id = R.id.text_view_reward;
            TextView textViewReward = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewReward != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return new RequiredItemsBinding((ConstraintLayout) view, textViewPlace, textViewReward);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
