/*
 * Inflates the fragment_main_brada_nia layout without a parent and binds seven of its children by
 * id. bind casts the root to ViewGroup and passes each lookup straight into the constructor, whose
 * parameter types decide the type each found view is cast to. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.R;

/**
 * Binding of the burning room (fragment_main_brada_nia): the tabs and pager of requirements, the
 * counters of the requirement shown, its scarcity and the burn button.
 */
public final class MainBradaNiaBinding {
    public final ViewGroup root;
    public final TextView textView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;
    public final TextView textScarcity;
    public final TextView textCount1;
    public final TextView textCount2;
    public final Button button;

    private MainBradaNiaBinding(ViewGroup root, TextView textView, TabLayout tabLayout, ViewPager2 viewpager,
            TextView textScarcity, TextView textCount1, TextView textCount2, Button button) {
        this.root = root;
        this.textView = textView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
        this.textScarcity = textScarcity;
        this.textCount1 = textCount1;
        this.textCount2 = textCount2;
        this.button = button;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static MainBradaNiaBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root gets no layout params until a caller attaches
        // it.
        return bind(inflater.inflate(R.layout.fragment_main_brada_nia, null, false));
    }

    /**
     * T is inferred from the constructor parameter at each call, so a view of the wrong type under
     * an id fails with ClassCastException at that call, not inside find.
     */
    private static <T extends View> T find(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static MainBradaNiaBinding bind(View rootView) {
        // Arguments are evaluated left to right. The root cast runs first, then the lookups from
        // textView to button, so the exception names the first missing id in that order.
        return new MainBradaNiaBinding((ViewGroup) rootView,
                find(rootView, R.id.textView),
                find(rootView, R.id.tab_layout),
                find(rootView, R.id.viewpager),
                find(rootView, R.id.text_scarcity),
                find(rootView, R.id.text_count_1),
                find(rootView, R.id.text_count_2),
                find(rootView, R.id.button));
    }
}
