/*
 * Binds the trivia header, which holds two reward labels that each reuse the question label
 * layout. bind finds each label's container by id and hands it to CellQuestionLabelBinding.bind.
 * The header binding is only built once both nested bindings have resolved their own icon and
 * text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the trivia header: the coin and XP reward labels.
 */
public final class CellHeaderBinding {
    public final ConstraintLayout root;
    public final CellQuestionLabelBinding labelRewardCoins;
    public final CellQuestionLabelBinding labelRewardXp;

    private CellHeaderBinding(ConstraintLayout root, CellQuestionLabelBinding labelRewardCoins, CellQuestionLabelBinding labelRewardXp) {
        this.root = root;
        this.labelRewardCoins = labelRewardCoins;
        this.labelRewardXp = labelRewardXp;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done explicitly afterwards
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.cell_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellHeaderBinding bind(@NonNull View rootView) {
        // Each nested bind searches only inside its own container, so the two labels can share the
        // same inner ids without one lookup finding the other label's views. A missing inner view
        // throws from the nested binding, naming the inner id.
        CellQuestionLabelBinding labelRewardCoins = CellQuestionLabelBinding.bind(find(rootView, R.id.label_reward_coins));
        CellQuestionLabelBinding labelRewardXp = CellQuestionLabelBinding.bind(find(rootView, R.id.label_reward_xp));
        return new CellHeaderBinding((ConstraintLayout) rootView, labelRewardCoins, labelRewardXp);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
