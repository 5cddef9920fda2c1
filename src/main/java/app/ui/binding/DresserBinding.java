/*
 * Implements the androidx ViewBinding interface for the dresser screen, holding its root, button
 * and text. Both inflate overloads inflate the layout detached and optionally attach it by hand
 * before handing the view to bind. bind finds the button first and the text second, and throws on
 * the first absent id. bind also works on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout fragment_dresser. */
public final class DresserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonLetsGo;
    @NonNull
    public final TextView textViewDresser;

    public DresserBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonLetsGo, @NonNull TextView textViewDresser) {
        this.root = root;
        this.buttonLetsGo = buttonLetsGo;
        this.textViewDresser = textViewDresser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DresserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DresserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the screen view, not the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_dresser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DresserBinding bind(@NonNull View rootView) {
        // id is held in one variable so that each throw reports the id that was just searched for.
        int id;
        id = R.id.button_lets_go;
        MaterialButton buttonLetsGo = ViewBindings.findChildViewById(rootView, id);
        if (buttonLetsGo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_view_dresser;
        TextView textViewDresser = ViewBindings.findChildViewById(rootView, id);
        if (textViewDresser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new DresserBinding((ConstraintLayout) rootView, buttonLetsGo, textViewDresser);
    }
}
