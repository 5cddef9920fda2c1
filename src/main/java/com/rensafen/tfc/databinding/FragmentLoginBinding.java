/*
 * Exposes the login screen's views through the ViewBinding interface: two sign-in buttons, the
 * terms text, the title and a progress bar. Inflate builds the tree and calls bind. Bind checks
 * each child in a fixed order and throws a NullPointerException with the resource name at the
 * first one absent. Only bind calls the private constructor, so every instance has all six views
 * non-null and a ConstraintLayout root.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout fragment_login. */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonLoginGoogle;
    @NonNull
    public final MaterialButton buttonLoginApple;
    @NonNull
    public final TextView textTermsAndService;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonLoginGoogle, @NonNull MaterialButton buttonLoginApple, @NonNull TextView textTermsAndService, @NonNull TextView textTitle, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.buttonLoginGoogle = buttonLoginGoogle;
        this.buttonLoginApple = buttonLoginApple;
        this.textTermsAndService = textTermsAndService;
        this.textTitle = textTitle;
        this.progressBar = progressBar;
    }

    /**
     * Fulfils ViewBinding.getRoot, with the return type narrowed to ConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens separately below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // One id variable is reused for each lookup, so the throw in each branch names the view
        // just searched for.
        int id;
        // Lookups run Google button, Apple button, terms text, title, progress bar. If several are
        // absent, only the earliest in this order is reported.
        id = R.id.button_login_google;
        MaterialButton buttonLoginGoogle = ViewBindings.findChildViewById(rootView, id);
        if (buttonLoginGoogle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_login_apple;
        MaterialButton buttonLoginApple = ViewBindings.findChildViewById(rootView, id);
        if (buttonLoginApple == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_terms_and_service;
        TextView textTermsAndService = ViewBindings.findChildViewById(rootView, id);
        if (textTermsAndService == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_title;
        TextView textTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLoginGoogle, buttonLoginApple, textTermsAndService, textTitle, progressBar);
    }
}
