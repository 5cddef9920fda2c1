/*
 * One click listener serves several screens; kind picks the action and owner is cast to the type
 * that branch needs. The branches report a close to the RalbeDor presenter, clear the login
 * presenter's registration flag, forward a wardrobe item click to the adapter's listener with or
 * without the view, or select the first trivia answer.
 */
package app.ralbedor;

import android.view.View;

import app.error.BaseRecyclerViewAdapter;
import app.login.LoginFragment;
import app.trivia.singleoption.TriviaSingleOptionFragment;
import app.userprofile.UserProfileAdapter;
import wardrobe.WardrobeItemViewHolder;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * 0 is the close click, 1 is the login click, 2 and 3 are wardrobe item clicks, and anything
     * else is the trivia answer; an owner of the wrong type makes the cast throw.
     */
    public final int kind;
    public final Object owner;

    public ViewClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    RalbeDorFragment fragment = (RalbeDorFragment) owner;
                    RalbeDorPresenter presenter = fragment.presenter;
                    presenter.onCloseClicked();
                    return;
                }
            case 1:
                {
                    LoginFragment fragment = (LoginFragment) owner;
                    // Clicking switches the login presenter to sign-in (not registration).
                    fragment.getPresenter().setRegistration(false);
                    return;
                }
            case 2:
                {
                    WardrobeItemViewHolder holder = (WardrobeItemViewHolder) owner;
                    int position = holder.getBindingAdapterPosition();
                    // getBindingAdapterPosition returns -1 when the holder is not bound to a
                    // position, for example while it is being removed, and such clicks are
                    // ignored.
                    if (position > -1) {
                        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) holder.getBindingAdapter();
                        // The adapter's listener may be unset; the click is then ignored.
                        android.support.v4.media.b_2 listener = adapter.getMediaSession();
                        if (listener != null) {
                            // Kind 2 passes the clicked view along with the position; kind 3 calls
                            // h1 without the view.
                            listener.i1(adapter, holder, view, position);
                        }
                    }
                    return;
                }
            case 3:
                {
                    WardrobeItemViewHolder holder = (WardrobeItemViewHolder) owner;
                    int position = holder.getBindingAdapterPosition();
                    // Same guard as kind 2: a holder with no bound position does nothing.
                    if (position > -1) {
                        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) holder.getBindingAdapter();
                        android.support.v4.media.b_2 listener = adapter.getMediaSession();
                        if (listener != null) {
                            listener.h1(adapter, holder, position);
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 0 to 3 is taken as a tap on the trivia's first answer.
                    TriviaSingleOptionFragment fragment = (TriviaSingleOptionFragment) owner;
                    fragment.getPresenter().setSelectedIndex(TriviaSingleOptionFragment.ANSWER_INDEX_START);
                    return;
                }
        }
    }
}
