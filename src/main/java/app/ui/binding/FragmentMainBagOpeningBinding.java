/*
 * Inflates the bag opening layout without a parent and binds it in two tiers. The loaded-bag and
 * transaction-status containers are found first, then the screen's own views, and finally each
 * container's children are looked up inside that container only. Loaded and TransactionStatus
 * group those inner views, so callers reach them through the two container fields. Every lookup
 * goes through find, which throws naming the absent id, so a returned binding never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.R;

/**
 * Binding of the bag opening screen (fragment_main_bag_opening): the intro clip, the loaded bag
 * with its open button, the transaction status card and the pager of revealed items.
 */
public final class FragmentMainBagOpeningBinding {
    public final ViewGroup root;
    public final View frameFlash;
    public final ImageView imageClose;
    public final ImageView imageTfc;
    public final ImageView imageVolume;
    public final View mainFragmentViews;
    public final PlayerView playerView1;
    public final View progressBarMain;
    public final TabLayout tabLayoutItemReveal;
    public final ViewPager2 viewpager;
    public final TextView textName;
    public final TextView textFlowId;
    public final Loaded layoutBagOpeningLoaded;
    public final TransactionStatus layoutBagOpeningTransactionStatus;

    private FragmentMainBagOpeningBinding(ViewGroup root, View frameFlash, ImageView imageClose, ImageView imageTfc,
            ImageView imageVolume, View mainFragmentViews, PlayerView playerView1, View progressBarMain,
            TabLayout tabLayoutItemReveal, ViewPager2 viewpager, TextView textName, TextView textFlowId,
            Loaded layoutBagOpeningLoaded, TransactionStatus layoutBagOpeningTransactionStatus) {
        this.root = root;
        this.frameFlash = frameFlash;
        this.imageClose = imageClose;
        this.imageTfc = imageTfc;
        this.imageVolume = imageVolume;
        this.mainFragmentViews = mainFragmentViews;
        this.playerView1 = playerView1;
        this.progressBarMain = progressBarMain;
        this.tabLayoutItemReveal = tabLayoutItemReveal;
        this.viewpager = viewpager;
        this.textName = textName;
        this.textFlowId = textFlowId;
        this.layoutBagOpeningLoaded = layoutBagOpeningLoaded;
        this.layoutBagOpeningTransactionStatus = layoutBagOpeningTransactionStatus;
    }

    public ViewGroup getRoot() {
        return root;
    }

    /** The loaded bag: its video or image, the open button and "not now". */
    public static final class Loaded {
        public final ViewGroup root;
        public final PlayerView playerView;
        public final ImageView imageBag;
        public final Button buttonOpen;
        public final TextView textNotNow;

        /**
         * Package-private; bind builds it from views found inside the loaded container.
         */
        Loaded(ViewGroup root, PlayerView playerView, ImageView imageBag, Button buttonOpen, TextView textNotNow) {
            this.root = root;
            this.playerView = playerView;
            this.imageBag = imageBag;
            this.buttonOpen = buttonOpen;
            this.textNotNow = textNotNow;
        }
    }

    /** The card that tells how the opening transaction stands. */
    public static final class TransactionStatus {
        public final ViewGroup root;
        public final TextView textStatusLabel;
        public final TextView textTitle;
        public final ProgressBar progressBar;
        public final ImageView imageCheck;
        public final TextView textDescription;

        /**
         * Package-private; bind fills it from the status container's own children, so ids such as
         * progress_bar and text_title refer to views inside that card.
         */
        TransactionStatus(ViewGroup root, TextView textStatusLabel, TextView textTitle, ProgressBar progressBar,
                ImageView imageCheck, TextView textDescription) {
            this.root = root;
            this.textStatusLabel = textStatusLabel;
            this.textTitle = textTitle;
            this.progressBar = progressBar;
            this.imageCheck = imageCheck;
            this.textDescription = textDescription;
        }
    }

    public static FragmentMainBagOpeningBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from the inflater, so the code that
        // attaches it must supply them.
        return bind(inflater.inflate(R.layout.fragment_main_bag_opening, null, false));
    }

    /**
     * T is inferred from the receiving parameter, so a view of the wrong class fails with
     * ClassCastException at the call. An absent view throws NullPointerException with its resource
     * name, such as package:id/frame_flash.
     */
    private static <T extends View> T find(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FragmentMainBagOpeningBinding bind(View rootView) {
        // The two containers are found before anything else, so if either is absent its id is
        // reported, even when later screen views are missing too.
        ViewGroup loaded = find(rootView, R.id.layout_bag_opening_loaded);
        // status must be a ViewGroup for the nested lookups below; a view of another class fails
        // this assignment with ClassCastException.
        ViewGroup status = find(rootView, R.id.layout_bag_opening_transaction_status);
        // Arguments are evaluated left to right, so among the screen views the first absent one in
        // this list is reported. The container lookups use loaded and status as their search root,
        // so R.id.player_view and R.id.progress_bar resolve inside those cards, separately from
        // player_view_1 and progress_bar_main at screen level.
        return new FragmentMainBagOpeningBinding((ViewGroup) rootView,
                find(rootView, R.id.frame_flash),
                find(rootView, R.id.image_close),
                find(rootView, R.id.image_tfc),
                find(rootView, R.id.image_volume),
                find(rootView, R.id.main_fragment_views),
                find(rootView, R.id.player_view_1),
                find(rootView, R.id.progress_bar_main),
                find(rootView, R.id.tab_layout_item_reveal),
                find(rootView, R.id.viewpager),
                find(rootView, R.id.text_name),
                find(rootView, R.id.text_flow_id),
                new Loaded(loaded, find(loaded, R.id.player_view), find(loaded, R.id.image_bag),
                        find(loaded, R.id.button_open), find(loaded, R.id.text_not_now)),
                new TransactionStatus(status, find(status, R.id.text_status_label), find(status, R.id.text_title),
                        find(status, R.id.progress_bar), find(status, R.id.image_check), find(status, R.id.text_description)));
    }
}
