/*
 * Focus listener for the search field that shows or hides the clear button and resets the query
 * when focus leaves.
 */
package app.shopsearch;

import android.view.View;

import app.ui.binding.LiveScoreMatchItemBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final LiveScoreMatchItemBinding $this_apply;
    public final ShopSearchMainFragment this$0;

    public SearchFocusListener(LiveScoreMatchItemBinding liveScoreMatchItemBinding, ShopSearchMainFragment shopSearchMainFragment) {
        $this_apply = liveScoreMatchItemBinding;
        this$0 = shopSearchMainFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LiveScoreMatchItemBinding $this_apply = this.$this_apply;
        ShopSearchMainFragment this$0 = this.this$0;
        int i = ShopSearchMainFragment.DEFAULT_INT;
        rs.j_2.f("$this_apply", $this_apply);
        rs.j_2.f("this$0", this$0);
        // 0 and 8 are View.VISIBLE and View.GONE, so the clear button shows only while the field
        // has focus.
        $this_apply.clearButton.setVisibility(hasFocus ? 0 : 8);
        ((TextInputEditText) $this_apply.searchInput).setText((CharSequence) null);
        // The input text is wiped on every focus change, but the presenter query is reset to null
        // only when focus is lost.
        if (!hasFocus) {
            this$0.getPresenter().setQuery(null);
        }
    }
}
