/*
 * Binds the discovery screen's top-level views: the global bar, the competitions list, the tab
 * strip and the pager. bind checks them in that order with nested null checks and carries
 * missingId forward, so the one throw names the first absent view. It binds the global bar's own
 * cells as soon as the bar is found, before the remaining lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of the discovery screen (fragment_main_discovery): the global bar, the competitions
 * row and the category tabs with their pager.
 */
public final class ItemDropDetailsBinding {
    public final ConstraintLayout root;
    public final GlobalBarBinding cellGlobalBar;
    public final RecyclerView recyclerCompetitions;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    public ItemDropDetailsBinding(ConstraintLayout root, GlobalBarBinding cellGlobalBar, RecyclerView recyclerCompetitions, TabLayout tabs, ViewPager2 viewPager) {
        this.root = root;
        this.cellGlobalBar = cellGlobalBar;
        this.recyclerCompetitions = recyclerCompetitions;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static ItemDropDetailsBinding bind(View view) {
        // Starts at the bar's id, so a root with none of the four children is reported as missing
        // cell_global_bar.
        int missingId = R.id.cell_global_bar;
        View globalBar = ViewBindings.findChildViewById(view, R.id.cell_global_bar);
        if (globalBar != null) {
            // Binding the bar here means a missing bar cell throws from GlobalBarBinding.bind
            // before the list, tabs or pager are checked.
            GlobalBarBinding cellGlobalBar = GlobalBarBinding.bind(globalBar);
            missingId = R.id.recycler_competitions;
            RecyclerView recyclerCompetitions = ViewBindings.findChildViewById(view, R.id.recycler_competitions);
            if (recyclerCompetitions != null) {
                missingId = R.id.tabs;
                TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        // The root cast comes last, once all four children are found, and requires
                        // a ConstraintLayout root.
                        return new ItemDropDetailsBinding((ConstraintLayout) view, cellGlobalBar, recyclerCompetitions, tabs, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
