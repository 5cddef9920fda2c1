/*
 * Handles focus on the player search field. Gaining focus shows the clear icon and losing focus
 * hides it, and the query text is cleared in both cases. On losing focus, the fragment's
 * queryEventBus also receives a QueryEvent with a null query.
 */
package app.lineup.selectplayer;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.event.EventChannel;
import app.event.QueryEvent;
import app.ui.binding.SelectPlayerMainBinding;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SelectPlayerMainBinding binding;

    public final SelectPlayerMainFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean z) {
        SelectPlayerMainBinding searchBar = this.binding;
        SelectPlayerMainFragment this$0 = this.fragment;
        // reading the static field makes sure the fragment class is initialized
        int i = SelectPlayerMainFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(searchBar, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View view2 = searchBar.imgClearText;
        // 0 is View.VISIBLE and 8 is View.GONE, so without focus the icon takes no layout space.
        int i2 = z ? 0 : 8;
        view2.setVisibility(i2);
        if (!z) {
            searchBar.editQuery.setText((CharSequence) null);
            EventChannel<QueryEvent> queryEventBus = this$0.queryEventBus;
            // If the fragment has not yet set queryEventBus, losing focus throws
            // UninitializedPropertyAccessException after the text has already been cleared; the
            // throw null below is never reached.
            if (queryEventBus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queryEventBus");
                throw null;
            }
            queryEventBus.tryEmit(new QueryEvent(null));
        } else {
            searchBar.editQuery.setText((CharSequence) null);
        }
    }

    public SearchFocusListener(SelectPlayerMainBinding binding, SelectPlayerMainFragment selectPlayerMainFragment) {
        this.binding = binding;
        this.fragment = selectPlayerMainFragment;
    }
}
