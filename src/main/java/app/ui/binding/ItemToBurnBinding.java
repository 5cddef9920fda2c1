/*
 * Plain holder for one item layout: a root, a guideline, an icon, three labels and three values.
 * Two constructors fill the same fields: one takes a FrameLayout root with loosely typed views,
 * the other a ConstraintLayout root with concrete widget types. The labels are declared as Object
 * and the other views as View, so callers must cast them back before using text or image methods.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ItemToBurnBinding {

    public final ViewGroup root;

    public final View guideline;

    public final Object labelOne;
    public final Object labelTwo;
    public final Object labelThree;

    public final View icon;

    public final View valueOne;
    public final View valueTwo;
    public final View valueThree;

    /**
     * Accepts a FrameLayout root and untyped labels. The caller must know the real view types to
     * cast labelOne to labelThree later.
     */
    public ItemToBurnBinding(@NonNull FrameLayout rootView, @NonNull View guideline,
                             @NonNull Object textLabelOne, @NonNull Object textLabelTwo,
                             @NonNull Object textLabelThree, @NonNull View imageIcon, @NonNull View textValueOne,
                             @NonNull View textValueTwo, @NonNull View textValueThree) {
        this.root = rootView;
        this.guideline = guideline;
        this.labelOne = textLabelOne;
        this.labelTwo = textLabelTwo;
        this.labelThree = textLabelThree;
        icon = imageIcon;
        this.valueOne = textValueOne;
        this.valueTwo = textValueTwo;
        this.valueThree = textValueThree;
    }

    /**
     * Typed variant: the guideline is stored in a View field and the labels in Object fields, so
     * the types given here are lost after construction.
     */
    public ItemToBurnBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                             @NonNull ImageView imgIcon, @NonNull TextView labelOne,
                             @NonNull TextView labelTwo, @NonNull TextView labelThree,
                             @NonNull TextView valueOne, @NonNull TextView valueTwo,
                             @NonNull TextView valueThree) {
        this.root = rootView;
        this.guideline = guideline;
        icon = imgIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }
}
