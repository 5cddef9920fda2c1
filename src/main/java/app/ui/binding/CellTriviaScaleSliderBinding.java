/*
 * Binds an existing scale slider cell into typed fields: two ScaleSeekBar views, the user's
 * avatar, a result label and a hint container. Only bind is offered, so the layout is inflated
 * elsewhere and its root passed in. Every child is checked before the holder exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import hq.ScaleSeekBar;

/**
 * Binding of the scale trivia slider cell: the user's slider with its avatar, the slider showing
 * the correct or majority value with its label, and the "stay" hint.
 */
public final class CellTriviaScaleSliderBinding {
    public final ConstraintLayout root;
    public final ScaleSeekBar seekBarUser;
    public final ScaleSeekBar seekBarCorrect;
    public final ImageView imageUserAvatar;
    public final TextView textResult;
    public final View stayLayout;

    private CellTriviaScaleSliderBinding(ConstraintLayout root, ScaleSeekBar seekBarUser, ScaleSeekBar seekBarCorrect, ImageView imageUserAvatar, TextView textResult, View stayLayout) {
        this.root = root;
        this.seekBarUser = seekBarUser;
        this.seekBarCorrect = seekBarCorrect;
        this.imageUserAvatar = imageUserAvatar;
        this.textResult = textResult;
        this.stayLayout = stayLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTriviaScaleSliderBinding bind(@NonNull View rootView) {
        // The two sliders share a type, so only the ids decide which one is the user's and which
        // one shows the correct value. Swapping the ids or the arguments would compile and put
        // values on the wrong slider.
        ScaleSeekBar seekBarUser = find(rootView, R.id.seek_bar_user);
        ScaleSeekBar seekBarCorrect = find(rootView, R.id.seek_bar_correct);
        ImageView imageUserAvatar = find(rootView, R.id.image_user_avatar);
        TextView textResult = find(rootView, R.id.text_result);
        // stay_layout is kept as a plain View, so any view type under that id satisfies the
        // lookup.
        View stayLayout = find(rootView, R.id.stay_layout);
        // Throws ClassCastException if rootView is not a ConstraintLayout, and only after all five
        // lookups have passed.
        return new CellTriviaScaleSliderBinding((ConstraintLayout) rootView, seekBarUser, seekBarCorrect, imageUserAvatar, textResult, stayLayout);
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
