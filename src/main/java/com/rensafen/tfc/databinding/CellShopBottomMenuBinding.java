/*
 * Gives typed access to the bottom menu's six children by binding a view that is already inflated.
 * Unlike the other bindings, it offers no inflate or getRoot, only the public root field.
 */
package com.rensafen.tfc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the shop's bottom menu: the drop, shop and upgrade tabs, the category and search
 * icons and the divider beside them.
 */
public final class CellShopBottomMenuBinding {
    /**
     * The same view that was passed to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView imgCat;
    public final ImageView imgSearch;
    public final TextView textDrop;
    public final TextView textShop;
    public final TextView textUpgrade;
    /**
     * Bound to the child whose id is view, and held as a plain View with no narrower type.
     */
    public final View view;

    public CellShopBottomMenuBinding(ConstraintLayout root, ImageView imgCat, ImageView imgSearch, TextView textDrop, TextView textShop, TextView textUpgrade, View view) {
        this.root = root;
        this.imgCat = imgCat;
        this.imgSearch = imgSearch;
        this.textDrop = textDrop;
        this.textShop = textShop;
        this.textUpgrade = textUpgrade;
        this.view = view;
    }

    public static CellShopBottomMenuBinding bind(View rootView) {
        // Lookups run in the order img_cat, img_search, text_drop, text_shop, text_upgrade, view;
        // id is advanced before each one, so the error names the first child that is absent.
        int id = R.id.img_cat;
        ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
        if (imgCat != null) {
            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch != null) {
                id = R.id.text_drop;
                TextView textDrop = ViewBindings.findChildViewById(rootView, id);
                if (textDrop != null) {
                    id = R.id.text_shop;
                    TextView textShop = ViewBindings.findChildViewById(rootView, id);
                    if (textShop != null) {
                        id = R.id.text_upgrade;
                        TextView textUpgrade = ViewBindings.findChildViewById(rootView, id);
                        if (textUpgrade != null) {
                            id = R.id.view;
                            View view = ViewBindings.findChildViewById(rootView, id);
                            if (view != null) {
                                return new CellShopBottomMenuBinding((ConstraintLayout) rootView, imgCat, imgSearch, textDrop, textShop, textUpgrade, view);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, a layout without text_shop
        // fails here naming text_shop, even if later children are present.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
