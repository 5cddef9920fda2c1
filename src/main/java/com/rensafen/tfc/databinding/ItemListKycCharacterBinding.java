/*
 * Binds the letter heading that starts a group of countries, exposing the ConstraintLayout root
 * and its letter text. inflate makes the row detached, appends it to parent when asked, and then
 * calls bind, which looks up text_character and throws when it is absent.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_kyc_character: the letter heading a group of countries.
 */
public final class ItemListKycCharacterBinding {
    public final ConstraintLayout root;
    public final TextView textCharacter;

    public ItemListKycCharacterBinding(ConstraintLayout root, TextView textCharacter) {
        this.root = root;
        this.textCharacter = textCharacter;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemListKycCharacterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_kyc_character, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListKycCharacterBinding bind(View root) {
        // missingId only feeds the exception message; it holds the same id that the lookup below
        // uses.
        int missingId = R.id.text_character;
        TextView textCharacter = ViewBindings.findChildViewById(root, R.id.text_character);
        if (textCharacter != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemListKycCharacterBinding((ConstraintLayout) root, textCharacter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
