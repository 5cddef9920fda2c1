/*
 * Holds the shop tab's ConstraintLayout root, a nested bottom menu binding and two frame
 * containers. Inflate builds the tree and calls bind. Bind resolves the menu view, wraps it with
 * CellShopBottomMenuBinding.bind, then finds container and container_other in turn. Any missing
 * view drops to one throw naming the id being searched for.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the shop tab: the main container, the container that search opens over it, and the
 * bottom menu.
 */
public final class FragmentShopMainBinding {
    public final ConstraintLayout root;
    public final CellShopBottomMenuBinding cellShopBottomMenu;
    public final FrameLayout container;
    public final FrameLayout containerOther;

    public FragmentShopMainBinding(ConstraintLayout root, CellShopBottomMenuBinding cellShopBottomMenu, FrameLayout container, FrameLayout containerOther) {
        this.root = root;
        this.cellShopBottomMenu = cellShopBottomMenu;
        this.container = container;
        this.containerOther = containerOther;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentShopMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_shop_main, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentShopMainBinding bind(View rootView) {
        // The menu comes first, so its absence is reported before either container is looked up.
        int id = R.id.cell_shop_bottom_menu;
        View menu = ViewBindings.findChildViewById(rootView, id);
        if (menu != null) {
            // The menu is bound as soon as its view is found, before the containers are searched
            // for.
            CellShopBottomMenuBinding cellShopBottomMenu = CellShopBottomMenuBinding.bind(menu);
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.container_other;
                FrameLayout containerOther = ViewBindings.findChildViewById(rootView, id);
                if (containerOther != null) {
                    return new FragmentShopMainBinding((ConstraintLayout) rootView, cellShopBottomMenu, container, containerOther);
                }
            }
        }
        // The id names the first null lookup. For example, if the menu and container exist but
        // container_other does not, the message names container_other.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
