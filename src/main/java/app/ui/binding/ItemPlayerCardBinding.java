/*
 * Holds typed references to the children of an inflated layout whose root is an
 * ElasticDragDismissFrameLayout: three buttons, a locker Group, a coin image, an overlay view, a
 * progress bar, three RecyclerViews, a SurfaceView and two text views. inflate creates the tree
 * and delegates to bind, which checks the thirteen children in a fixed order and builds the
 * binding only when every one is found. A missing child ends the search and raises an exception
 * naming it, so callers either get a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/** View binding of layout fragment_wardrobe (the wardrobe screen). */
public final class ItemPlayerCardBinding implements ViewBinding {
    @NonNull
    public final ElasticDragDismissFrameLayout root;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final MaterialButton buttonContinue;
    /**
     * A ConstraintLayout Group is a helper that controls the visibility of the views it references
     * rather than drawing anything itself.
     */
    @NonNull
    public final Group groupLocker;
    @NonNull
    public final ImageView imgCoin;
    @NonNull
    public final View overlay;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewItems;
    @NonNull
    public final RecyclerView recyclerViewMainItems;
    @NonNull
    public final RecyclerView recyclerViewSubItems;
    /**
     * SurfaceView renders into its own surface; the binding holds only the view, and nothing here
     * attaches a surface callback.
     */
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textValue;

    public ItemPlayerCardBinding(@NonNull ElasticDragDismissFrameLayout root, @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnSave, @NonNull MaterialButton buttonContinue, @NonNull Group groupLocker,
            @NonNull ImageView imgCoin, @NonNull View overlay, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerViewItems, @NonNull RecyclerView recyclerViewMainItems,
            @NonNull RecyclerView recyclerViewSubItems, @NonNull SurfaceView surfaceView,
            @NonNull TextView textTitle, @NonNull TextView textValue) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.buttonContinue = buttonContinue;
        this.groupLocker = groupLocker;
        this.imgCoin = imgCoin;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.recyclerViewItems = recyclerViewItems;
        this.recyclerViewMainItems = recyclerViewMainItems;
        this.recyclerViewSubItems = recyclerViewSubItems;
        this.surfaceView = surfaceView;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    /**
     * Returns the concrete root type, covariantly overriding ViewBinding.getRoot, so callers can
     * use the drag-dismiss layout without a cast.
     */
    @Override
    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with parent for layout params but not attached; addView attaches it
     * only when attachToParent is true, and in that case parent must be non-null.
     */
    @NonNull
    public static ItemPlayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wardrobe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the previous null check, so the first absent id stops the chain and
     * later children are never queried.
     */
    @NonNull
    public static ItemPlayerCardBinding bind(@NonNull View rootView) {
        // id doubles as the missing-id marker: it is set before every lookup, so when one returns
        // null it still names the view that was searched. For example, with btn_cancel through
        // img_coin present but overlay absent, id equals R.id.overlay when the exception is built.
        int id = R.id.btn_cancel;
        MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.button_continue;
                MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
                if (buttonContinue != null) {
                    id = R.id.group_locker;
                    Group groupLocker = ViewBindings.findChildViewById(rootView, id);
                    if (groupLocker != null) {
                        id = R.id.img_coin;
                        ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
                        if (imgCoin != null) {
                            id = R.id.overlay;
                            // overlay is held as a plain View, so a view of any type with that id
                            // satisfies the lookup.
                            View overlay = ViewBindings.findChildViewById(rootView, id);
                            if (overlay != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.recycler_view_items;
                                    RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerViewItems != null) {
                                        id = R.id.recycler_view_main_items;
                                        RecyclerView recyclerViewMainItems = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerViewMainItems != null) {
                                            id = R.id.recycler_view_sub_items;
                                            RecyclerView recyclerViewSubItems = ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerViewSubItems != null) {
                                                id = R.id.surface_view;
                                                SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
                                                if (surfaceView != null) {
                                                    id = R.id.text_title;
                                                    TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (textTitle != null) {
                                                        id = R.id.text_value;
                                                        TextView textValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (textValue != null) {
                                                            // The cast requires the layout's root element to be
                                                            // an ElasticDragDismissFrameLayout; it runs only
                                                            // after all thirteen children are found, and a
                                                            // different root type throws ClassCastException.
                                                            return new ItemPlayerCardBinding((ElasticDragDismissFrameLayout) rootView,
                                                                    btnCancel, btnSave, buttonContinue, groupLocker, imgCoin, overlay,
                                                                    progressBar, recyclerViewItems, recyclerViewMainItems,
                                                                    recyclerViewSubItems, surfaceView, textTitle, textValue);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName expands id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
