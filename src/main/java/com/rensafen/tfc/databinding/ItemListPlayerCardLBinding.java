/*
 * Binds the large player card, gathering its images, texts, list and two kinds of nested cell
 * bindings into one object. The constructor is private, so instances come from inflate, which
 * builds the card detached and then calls bind, or from bind on an existing view. bind resolves
 * every child through find, which throws on the first missing id, so each looked-up view in a
 * returned binding is non-null.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

import app.ui.binding.CellShopDetailsBinding;
import app.ui.binding.ItemAddCellBinding;

/**
 * Binding of item_list_player_card_l, the large player card of the player picker.
 */
public final class ItemListPlayerCardLBinding {
    /**
     * Typed only as View because bind accepts any view and never casts it.
     */
    public final View root;
    public final AppCompatImageView appCompatImageView;
    /**
     * Assembled directly from three found views rather than through a bind method of its own.
     */
    public final ItemAddCellBinding cellBtnAdd;
    /**
     * cellPosition and cellScore are two instances of the same nested binding, bound to
     * cell_position and cell_score.
     */
    public final CellShopDetailsBinding cellPosition;
    public final CellShopDetailsBinding cellScore;
    public final ImageView imageStarting11Indicator;
    public final ImageView imgPlayer;
    public final ImageView imgPlayerBg;
    public final ImageView imgPlayerClub;
    public final ImageView imgStatus;
    public final View layoutScoreBoostInfo;
    public final RecyclerView recyclerView;
    public final TextView textJerseySuperpowerScarcity;
    public final TextView textPlayerName;
    public final TextView textScoreMultiplier;
    public final TextView textViewRank;

    private ItemListPlayerCardLBinding(View root, AppCompatImageView appCompatImageView, ItemAddCellBinding cellBtnAdd, CellShopDetailsBinding cellPosition, CellShopDetailsBinding cellScore, ImageView imageStarting11Indicator, ImageView imgPlayer, ImageView imgPlayerBg, ImageView imgPlayerClub, ImageView imgStatus, View layoutScoreBoostInfo, RecyclerView recyclerView, TextView textJerseySuperpowerScarcity, TextView textPlayerName, TextView textScoreMultiplier, TextView textViewRank) {
        this.root = root;
        this.appCompatImageView = appCompatImageView;
        this.cellBtnAdd = cellBtnAdd;
        this.cellPosition = cellPosition;
        this.cellScore = cellScore;
        this.imageStarting11Indicator = imageStarting11Indicator;
        this.imgPlayer = imgPlayer;
        this.imgPlayerBg = imgPlayerBg;
        this.imgPlayerClub = imgPlayerClub;
        this.imgStatus = imgStatus;
        this.layoutScoreBoostInfo = layoutScoreBoostInfo;
        this.recyclerView = recyclerView;
        this.textJerseySuperpowerScarcity = textJerseySuperpowerScarcity;
        this.textPlayerName = textPlayerName;
        this.textScoreMultiplier = textScoreMultiplier;
        this.textViewRank = textViewRank;
    }

    public View getRoot() {
        return root;
    }

    public static ItemListPlayerCardLBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_player_card_l, parent, false);
        // Attached after inflation so the card, not parent, goes to bind; attachToParent true
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListPlayerCardLBinding bind(View root) {
        View addCell = find(root, R.id.cell_btn_add);
        // text_label and img_add are searched inside addCell, not root, so views with matching ids
        // elsewhere on the card are not picked up.
        ItemAddCellBinding cellBtnAdd = new ItemAddCellBinding(addCell, find(addCell, R.id.text_label), find(addCell, R.id.img_add));
        // The add cell is resolved first, and the arguments below are evaluated left to right. The
        // reported id is therefore the first missing one in this order, e.g. appCompatImageView
        // before cell_position.
        return new ItemListPlayerCardLBinding(
                root,
                find(root, R.id.appCompatImageView),
                cellBtnAdd,
                CellShopDetailsBinding.bind(find(root, R.id.cell_position)),
                CellShopDetailsBinding.bind(find(root, R.id.cell_score)),
                find(root, R.id.image_starting_11_indicator),
                find(root, R.id.img_player),
                find(root, R.id.img_player_bg),
                find(root, R.id.img_player_club),
                find(root, R.id.img_status),
                find(root, R.id.layout_score_boost_info),
                find(root, R.id.recyclerView),
                find(root, R.id.text_jersey_superpower_scarcity),
                find(root, R.id.text_player_name),
                find(root, R.id.text_score_multiplier),
                find(root, R.id.text_view_rank));
    }

    /**
     * Generic, so each call site's expected type chooses T. The cast is unchecked here, so a view
     * of the wrong class throws ClassCastException at the call site, not in find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
