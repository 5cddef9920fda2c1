/*
 * Holds the shop item's chain details block: six CellShopDetailsBinding cells for limited supply,
 * items left, created by, ipfs_cid, contract and block chain. bind finds each cell's root under
 * the layout root with the local find, which throws on a missing id. It hands each root to
 * CellShopDetailsBinding.bind to resolve that cell's inner views, and only then casts the root and
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the shop item chain details: one title and value cell per fact.
 */
public final class ItemListShopDetailsBinding {
    public final ConstraintLayout root;
    public final CellShopDetailsBinding limitedSupply;
    public final CellShopDetailsBinding itemsLeft;
    public final CellShopDetailsBinding createdBy;
    public final CellShopDetailsBinding ipfsCid;
    public final CellShopDetailsBinding contract;
    public final CellShopDetailsBinding blockChain;

    /**
     * Public, unlike the constructors of the sibling bindings, so it can be called with ready-made
     * cells. That route skips the missing-view checks in bind.
     */
    public ItemListShopDetailsBinding(ConstraintLayout root, CellShopDetailsBinding limitedSupply, CellShopDetailsBinding itemsLeft, CellShopDetailsBinding createdBy, CellShopDetailsBinding ipfsCid, CellShopDetailsBinding contract, CellShopDetailsBinding blockChain) {
        this.root = root;
        this.limitedSupply = limitedSupply;
        this.itemsLeft = itemsLeft;
        this.createdBy = createdBy;
        this.ipfsCid = ipfsCid;
        this.contract = contract;
        this.blockChain = blockChain;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params are not resolved against a container, and the
        // caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListShopDetailsBinding bind(@NonNull View rootView) {
        // Each cell is looked up and bound in turn. A missing id throws before later cells are
        // bound, and the error names the first missing one.
        CellShopDetailsBinding limitedSupply = CellShopDetailsBinding.bind(find(rootView, R.id.limited_supply));
        CellShopDetailsBinding itemsLeft = CellShopDetailsBinding.bind(find(rootView, R.id.items_left));
        CellShopDetailsBinding createdBy = CellShopDetailsBinding.bind(find(rootView, R.id.created_by));
        CellShopDetailsBinding ipfsCid = CellShopDetailsBinding.bind(find(rootView, R.id.ipfs_cid));
        CellShopDetailsBinding contract = CellShopDetailsBinding.bind(find(rootView, R.id.contract));
        CellShopDetailsBinding blockChain = CellShopDetailsBinding.bind(find(rootView, R.id.block_chain));
        // The root cast comes last, so a root that is not a ConstraintLayout throws only after all
        // six cells are bound.
        return new ItemListShopDetailsBinding((ConstraintLayout) rootView, limitedSupply, itemsLeft, createdBy, ipfsCid, contract, blockChain);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // null here means no view with this id below rootView, which the check turns into an
        // exception naming the resource.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
