/*
 * Holds the stadium details screen: an ElasticDragDismissFrameLayout root, the tab container, the
 * sticky bar's nested binding and the close image. Inflate builds the tree and calls bind. Bind
 * finds the container, then the sticky bar view, which it hands straight to
 * CellStickyBarBinding.bind. It then finds the close image. Any absent id ends in missing, which
 * throws a NullPointerException with that id's resource name.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Views of the stadium details screen: the tab container, the sticky tab bar and the close button.
 */
public final class FragmentStadiumMainDetailsBinding {
    private final ElasticDragDismissFrameLayout rootView;

    public final FrameLayout containerDetails;

    public final CellStickyBarBinding cellStickyBar;

    public final ImageView imageViewClose;

    public FragmentStadiumMainDetailsBinding(ElasticDragDismissFrameLayout rootView, FrameLayout containerDetails, CellStickyBarBinding cellStickyBar, ImageView imageViewClose) {
        this.rootView = rootView;
        this.containerDetails = containerDetails;
        this.cellStickyBar = cellStickyBar;
        this.imageViewClose = imageViewClose;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStadiumMainDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStadiumMainDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by the addView below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_stadium_main_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static FragmentStadiumMainDetailsBinding bind(View rootView) {
        int id;
        id = R.id.container_details;
        FrameLayout containerDetails = ViewBindings.findChildViewById(rootView, id);
        if (containerDetails == null) {
            return missing(rootView, id);
        }
        // The sticky bar view is found as a plain View, because its contents are resolved by its
        // own binding class.
        id = R.id.cell_sticky_bar;
        View cellStickyBarView = ViewBindings.findChildViewById(rootView, id);
        if (cellStickyBarView == null) {
            return missing(rootView, id);
        }
        // CellStickyBarBinding.bind runs before the close image is looked up. It throws a
        // NullPointerException naming bottom_nav if that child is absent. It also needs this view
        // to be a ConstraintLayout, or its cast throws.
        CellStickyBarBinding cellStickyBar = CellStickyBarBinding.bind(cellStickyBarView);
        id = R.id.image_view_close;
        ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
        if (imageViewClose == null) {
            return missing(rootView, id);
        }
        // The root cast throws ClassCastException unless the layout's top element is an
        // ElasticDragDismissFrameLayout.
        return new FragmentStadiumMainDetailsBinding((ElasticDragDismissFrameLayout) rootView, containerDetails, cellStickyBar, imageViewClose);
    }

    /**
     * Never returns normally. The declared return type only allows return missing(...) at each
     * failed lookup.
     */
    private static FragmentStadiumMainDetailsBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
