/*
 * Holds the views of the full ranking layout after looking each one up by id. inflate creates the
 * layout unattached, adds it to the parent when asked, and hands it to bind. bind looks for the
 * gap view, title, tab layout and pager in that order and builds the holder only when all four
 * exist. The first missing view stops the search, and its resource name goes into the thrown
 * exception.
 */
package app.graphics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.R;

/**
 * The full ranking screen (fragment_leaderboard_all): title, period tabs and the pager of rank
 * lists.
 */
public final class LeaderboardAllBinding {
    public final View root;
    public final View viewGap;
    public final TextView textTitle;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public LeaderboardAllBinding(View root, View viewGap, TextView textTitle, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.viewGap = viewGap;
        this.textTitle = textTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static LeaderboardAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view itself, so the returned root is the
        // inflated layout and not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_leaderboard_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LeaderboardAllBinding bind(View view) {
        // id always holds the last id tried, so the exception names the view that was not found.
        int id = R.id.view_gap;
        View viewGap = ViewBindings.findChildViewById(view, id);
        if (viewGap != null) {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(view, id);
            if (textTitle != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new LeaderboardAllBinding(view, viewGap, textTitle, tabLayout, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
