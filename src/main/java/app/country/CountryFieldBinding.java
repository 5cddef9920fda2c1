/*
 * Looks up the country picker's views once by ID and keeps them in final fields, so the fragment
 * reads them without further searches. inflate creates the layout and hands it to bind. bind
 * checks each required child in turn and fails on the first one absent, so a binding it returns
 * always has every view set.
 */
package app.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of fragment_country_select: the search field with its hint and the list of countries.
 */
public final class CountryFieldBinding {
    public final ElasticDragDismissFrameLayout root;
    public final View viewGap;
    public final EditText editSearch;
    public final TextView hintView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public CountryFieldBinding(ElasticDragDismissFrameLayout root, View viewGap, EditText editSearch, TextView hintView, RecyclerView recyclerView, ProgressBar progressBar) {
        this.root = root;
        this.viewGap = viewGap;
        this.editSearch = editSearch;
        this.hintView = hintView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    public static CountryFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand lets both cases share bind. When attachToParent
        // is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_country_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountryFieldBinding bind(View root) {
        // missingId is moved forward before each lookup, so at the throw it names the first view
        // not found, for example text_search_hint when view_gap and edit_search exist but the hint
        // does not.
        int missingId = R.id.view_gap;
        View viewGap = ViewBindings.findChildViewById(root, R.id.view_gap);
        if (viewGap != null) {
            missingId = R.id.edit_search;
            EditText editSearch = ViewBindings.findChildViewById(root, R.id.edit_search);
            if (editSearch != null) {
                missingId = R.id.text_search_hint;
                TextView hintView = ViewBindings.findChildViewById(root, R.id.text_search_hint);
                if (hintView != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
                        if (progressBar != null) {
                            // The root is cast unchecked, so a layout whose root is not an
                            // ElasticDragDismissFrameLayout throws ClassCastException here rather
                            // than the NullPointerException below.
                            return new CountryFieldBinding((ElasticDragDismissFrameLayout) root, viewGap, editSearch, hintView, recyclerView, progressBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
