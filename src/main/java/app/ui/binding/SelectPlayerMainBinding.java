/*
 * Plain holder for the views of the player selection screen, all passed in by the caller. It has
 * no inflate or bind of its own, so whoever builds it must find each view and pass them in
 * constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of fragment_select_player_main: the search bar, the tabs and pages of players, and the
 * bottom cell with the players picked for the slot.
 */
public final class SelectPlayerMainBinding {
    public final ElasticDragDismissFrameLayout root;
    /**
     * Nested binding for the bottom cell, kept as its own binding object rather than as raw views.
     */
    public final CellBottomBinding cellBottom;
    public final TextInputEditText editQuery;
    public final ImageView imgClearText;
    public final TabLayout tabLayout;
    public final TextView textCancel;
    public final TextView textDone;
    public final TextView textPosition;
    public final ViewPager viewPager;
    /**
     * A plain View used as a gap; nothing in this class sizes or changes it.
     */
    public final View viewStatusBarGap;

    public SelectPlayerMainBinding(ElasticDragDismissFrameLayout root, CellBottomBinding cellBottom, TextInputEditText editQuery, ImageView imgClearText, TabLayout tabLayout, TextView textCancel, TextView textDone, TextView textPosition, ViewPager viewPager, View viewStatusBarGap) {
        this.root = root;
        this.cellBottom = cellBottom;
        this.editQuery = editQuery;
        this.imgClearText = imgClearText;
        this.tabLayout = tabLayout;
        this.textCancel = textCancel;
        this.textDone = textDone;
        this.textPosition = textPosition;
        this.viewPager = viewPager;
        this.viewStatusBarGap = viewStatusBarGap;
    }
}
