/*
 * Binds an upgrade room card from an existing view by looking up its twelve children through
 * FragmentUpgradeRoomBinding.find and storing them with the root. The root is kept as a plain
 * View, so any layout root type is accepted. Nothing is inflated here; the caller supplies a view
 * that already holds these ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rensafen.tfc.R;

/**
 * Binding of one upgrade room card: the item, its owned/required count and the scarcity of the
 * item and of its reward.
 */
public final class ItemUpgradeBinding {
    public final View root;
    public final ImageView image;
    public final TextView textName;
    /**
     * text1 and txt2 are bound to the ids text_1 and txt_2 respectively.
     */
    public final TextView text1;
    public final TextView txt2;
    public final TextView textCount;
    /**
     * A plain View, so any view type under the id button fits, and generic methods such as
     * setOnClickListener work without a cast.
     */
    public final View button;
    public final TextView textMarketplace;
    /**
     * Bound to progress_bar_4. It is a Material LinearProgressIndicator, not a framework
     * ProgressBar, so methods such as setProgressCompat are available.
     */
    public final LinearProgressIndicator progressBar4;
    public final TextView textScarcity1;
    public final TextView textScarcity1Desc;
    public final TextView textScarcity2;
    public final TextView textScarcity2Desc;

    private ItemUpgradeBinding(View root, ImageView image, TextView textName, TextView text1, TextView txt2, TextView textCount, View button, TextView textMarketplace, LinearProgressIndicator progressBar4, TextView textScarcity1, TextView textScarcity1Desc, TextView textScarcity2, TextView textScarcity2Desc) {
        this.root = root;
        this.image = image;
        this.textName = textName;
        this.text1 = text1;
        this.txt2 = txt2;
        this.textCount = textCount;
        this.button = button;
        this.textMarketplace = textMarketplace;
        this.progressBar4 = progressBar4;
        this.textScarcity1 = textScarcity1;
        this.textScarcity1Desc = textScarcity1Desc;
        this.textScarcity2 = textScarcity2;
        this.textScarcity2Desc = textScarcity2Desc;
    }

    public View getRoot() {
        return root;
    }

    public static ItemUpgradeBinding bind(View rootView) {
        // Java evaluates the arguments left to right, so the children are looked up in the listed
        // order, from image first to text_scarcity_2_desc last.
        return new ItemUpgradeBinding(rootView,
            FragmentUpgradeRoomBinding.find(rootView, R.id.image),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_name),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_1),
            FragmentUpgradeRoomBinding.find(rootView, R.id.txt_2),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_count),
            FragmentUpgradeRoomBinding.find(rootView, R.id.button),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_marketplace),
            FragmentUpgradeRoomBinding.find(rootView, R.id.progress_bar_4),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_scarcity_1),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_scarcity_1_desc),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_scarcity_2),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_scarcity_2_desc));
    }
}
