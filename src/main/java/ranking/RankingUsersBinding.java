/*
 * Wraps the ranking users row layout, whose root is a RecyclerView. inflate creates the view
 * unattached to the parent and passes it to bind, which casts the root and keeps it for getRoot.
 */
package ranking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;

/**
 * A ranking row that is itself a horizontal list of ranked users.
 */
public final class RankingUsersBinding {
    private final RecyclerView rootView;

    public RankingUsersBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static RankingUsersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params, but attachToRoot is false, so adding the view is left
        // to the caller, as a RecyclerView adapter requires.
        return bind(inflater.inflate(R.layout.item_list_stadium_ranking_users, parent, false));
    }

    /**
     * The root must be a RecyclerView or the cast throws.
     */
    public static RankingUsersBinding bind(View rootView) {
        return new RankingUsersBinding((RecyclerView) rootView);
    }
}
