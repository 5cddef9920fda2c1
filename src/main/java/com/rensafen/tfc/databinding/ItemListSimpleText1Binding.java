/*
 * Wraps a row whose whole layout is a single TextView, so root is the text itself and no bind step
 * exists.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding of a one-line text row; the row is the text view itself.
 */
public final class ItemListSimpleText1Binding {
    public final TextView root;

    public ItemListSimpleText1Binding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static ItemListSimpleText1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(com.rensafen.tfc.R.layout.item_list_simple_text_1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // No id lookup is made; a layout root that is not a TextView makes this cast throw.
        return new ItemListSimpleText1Binding((TextView) rootView);
    }
}
