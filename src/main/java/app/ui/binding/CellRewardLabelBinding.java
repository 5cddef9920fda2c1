/*
 * Holds the root ConstraintLayout, icon and label of a reward label cell, and builds them from an
 * already inflated view through bind. bind looks up each required child by id in turn and stops
 * with an exception at the first one it cannot find, naming that view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class CellRewardLabelBinding {

    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView label;

    public CellRewardLabelBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView icon,
                                  @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static CellRewardLabelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it still holds the id that was
        // not found. For example, if the icon exists but the label does not, the message names
        // text_question_label.
        int id = R.id.image_question_label_icon;
        ImageView imageQuestionLabelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageQuestionLabelIcon != null) {
            id = R.id.text_question_label;
            TextView textQuestionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textQuestionLabel != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout fails
                // here with a ClassCastException rather than with the missing-view message.
                return new CellRewardLabelBinding((ConstraintLayout) rootView, imageQuestionLabelIcon,
                        textQuestionLabel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
