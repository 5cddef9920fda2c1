/*
 * Binds one country row, exposing the name text and the check image under a ConstraintLayout root.
 * inflate produces the row detached and optionally appends it to parent; bind then looks the two
 * children up in order. The first missing one stops the search and is named in the exception.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_kyc_country: a country name with its check mark.
 */
public final class ItemListKycCountryBinding {
    public final ConstraintLayout root;
    public final TextView textCountry;
    public final ImageView imageCheck;

    public ItemListKycCountryBinding(ConstraintLayout root, TextView textCountry, ImageView imageCheck) {
        this.root = root;
        this.textCountry = textCountry;
        this.imageCheck = imageCheck;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemListKycCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_kyc_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListKycCountryBinding bind(View root) {
        // Starts at the first id, so a missing name is reported as text_country.
        int missingId = R.id.text_country;
        TextView textCountry = ViewBindings.findChildViewById(root, R.id.text_country);
        if (textCountry != null) {
            // missingId advances before the second lookup, so if text_country is found but
            // image_check is not, the message names image_check.
            missingId = R.id.image_check;
            ImageView imageCheck = ViewBindings.findChildViewById(root, R.id.image_check);
            if (imageCheck != null) {
                // The root must be a ConstraintLayout or this cast throws.
                return new ItemListKycCountryBinding((ConstraintLayout) root, textCountry, imageCheck);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
