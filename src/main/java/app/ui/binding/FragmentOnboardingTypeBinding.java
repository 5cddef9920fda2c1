/*
 * Inflates the onboarding type layout with no parent and fills each view field by searching the
 * inflated root in the constructor, so the binding is ready as soon as inflate returns. The
 * constructor is private and there is no bind method, so an existing view cannot be wrapped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/** View binding of layout fragment_onboarding_type (the avatar type step). */
public final class FragmentOnboardingTypeBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final AppCompatImageView imgLed;
    @NonNull
    public final MaterialButton buttonContinue;

    private FragmentOnboardingTypeBinding(@NonNull View root) {
        this.root = root;
        // View.findViewById searches the root and its descendants and returns null when no view
        // carries the id.
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.viewPager2 = root.findViewById(R.id.view_pager2);
        this.imgLed = root.findViewById(R.id.img_led);
        this.buttonContinue = root.findViewById(R.id.button_continue);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOnboardingTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_ attributes are not applied as layout params
        // until the caller attaches it.
        return new FragmentOnboardingTypeBinding(inflater.inflate(R.layout.fragment_onboarding_type, null, false));
    }
}
