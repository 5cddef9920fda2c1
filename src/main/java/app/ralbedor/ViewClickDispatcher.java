package app.ralbedor;

import android.view.View;

import app.error.BaseRecyclerViewAdapter;
import app.login.LoginFragment;
import app.trivia.singleoption.TriviaSingleOptionFragment;
import app.userprofile.AvatarViewHolder;
import wardrobe.WardrobeAdapter;

/**
 * One click listener shared by several screens; kind selects the handler, and owner must be of the
 * type that handler casts to, or a ClassCastException follows.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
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
                    presenter.onButtonClicked();
                    return;
                }
            case 1:
                {
                    LoginFragment fragment = (LoginFragment) owner;
                    // Clicking selects page 0 in the login presenter.
                    fragment.getPresenter().onPageSelected(0);
                    return;
                }
            case 2:
                {
                    WardrobeAdapter.WardrobeItemViewHolder holder = (WardrobeAdapter.WardrobeItemViewHolder) owner;
                    int position = holder.getBindingAdapterPosition();
                    // A negative position means the holder is not bound to an adapter item, so the
                    // click is ignored.
                    if (position > -1) {
                        BaseRecyclerViewAdapter adapter = holder.adapter;
                        android.support.v4.media.b_2 listener = adapter.listener;
                        // Adapters without a listener ignore clicks.
                        if (listener != null) {
                            listener.i1(adapter, holder, view, position);
                        }
                    }
                    return;
                }
            case 3:
                {
                    AvatarViewHolder holder = (AvatarViewHolder) owner;
                    int position = holder.getBindingAdapterPosition();
                    if (position > -1) {
                        BaseRecyclerViewAdapter adapter = holder.adapter;
                        android.support.v4.media.b_2 listener = adapter.listener;
                        if (listener != null) {
                            listener.h1(adapter, holder, position);
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 0 to 3 is taken as the trivia confirm button.
                    TriviaSingleOptionFragment fragment = (TriviaSingleOptionFragment) owner;
                    fragment.getTriviaPresenter().onConfirmClicked();
                    return;
                }
        }
    }
}
