/*
 * Untyped holder with seven slots and a variant: two constructors fill it with views and nested
 * bindings for two layouts, and the third builds a small graph of memoized providers in which
 * later providers receive earlier ones.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.update.Dependencies;
import app.update.DependencyGetter;
import app.update.InstanceHolder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import users.AppUserService;

public final class ViewBindingHolder {
    public final int variant;
    /**
     * Slot types depend on variant: views and bindings for 0 and 1, providers for 2, where root
     * refers to the holder itself.
     */
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object container;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ViewBindingHolder(ConstraintLayout layout, ImageView firstImage, ImageView secondImage, ConstraintLayout content, TextView firstText, TextView secondText, TextView thirdText) {
        this.variant = 0;
        this.root = layout;
        this.first = firstImage;
        this.second = secondImage;
        this.container = content;
        this.third = firstText;
        this.fourth = secondText;
        this.fifth = thirdText;
    }

    /**
     * Variant 1 puts nested bindings in container and fifth, whereas variant 0 holds a content
     * layout in container and a text view in fifth.
     */
    public ViewBindingHolder(ConstraintLayout layout, AvatarCellBinding avatarCellBinding, FragmentOrderSummaryBinding fragmentOrderSummaryBinding, ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText) {
        this.variant = 1;
        this.root = layout;
        this.container = avatarCellBinding;
        this.fifth = fragmentOrderSummaryBinding;
        this.first = firstImage;
        this.second = secondImage;
        this.third = firstText;
        this.fourth = secondText;
    }

    // Wires memoized providers into the holder's slots instead of views.
    public ViewBindingHolder(Dependencies dependencies) {
        // Order matters: each provider is built from slots assigned above it, so reordering would
        // pass a still-null field; for example fourth needs second and third, and fifth needs
        // fourth.
        this.variant = 2;
        this.root = this;
        this.container = new InstanceHolder(dependencies);
        // DoubleCheck.provider memoizes, so each slot hands out one shared instance across all get
        // calls.
        this.first = DoubleCheck.provider(new DependencyGetter((Provider) this.container, 0));
        this.second = DoubleCheck.provider(new ComposedFactory(this.container, this.first));
        this.third = DoubleCheck.provider(new AppUserService(this.container));
        this.fourth = DoubleCheck.provider(new ItemAddCellBinding(this.second, this.third, this.container));
        this.fifth = DoubleCheck.provider(new androidx.compose.ui.platform.w0_2(10, this.fourth));
    }
}
