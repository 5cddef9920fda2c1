/*
 * Holds a root layout and ten child views for one of two layouts, recorded in variant. Fields are
 * typed broadly enough for both layouts, so a field's concrete view class depends on the variant.
 * For example, input is an EditText in variant 0 but an ImageView in variant 1, and list is a
 * RecyclerView or a PlayerView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public final class PlayerControlsBinding {
    // Which of the two layouts this binding was created for.
    public final int variant;

    public final ConstraintLayout root;

    public final MaterialButton button;

    /**
     * A plain View in variant 0 and a constraint Group in variant 1.
     */
    public final View groupHeader;

    public final View input;

    public final TextView title;

    public final ImageView icon;

    public final ImageView avatar;

    /**
     * A ProgressBar in variant 0 and an ImageView in variant 1.
     */
    public final View progress;

    public final ViewGroup list;

    /**
     * A SwitchCompat in variant 0 and a TextView in variant 1; SwitchCompat extends TextView, so
     * both fit the field type.
     */
    public final TextView badge;

    public final TextView subtitle;

    public PlayerControlsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, View view, EditText editText, TextView textView, ImageView imageView, ImageView imageView2, ProgressBar progressBar, RecyclerView recyclerView, SwitchCompat switchCompat, TextView textView2) {
        this.variant = 0;
        this.root = constraintLayout;
        this.button = materialButton;
        this.groupHeader = view;
        this.input = editText;
        this.title = textView;
        this.icon = imageView;
        this.avatar = imageView2;
        this.progress = progressBar;
        this.list = recyclerView;
        this.badge = switchCompat;
        this.subtitle = textView2;
    }

    public PlayerControlsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, Group group, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, PlayerView playerView, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.root = constraintLayout;
        this.button = materialButton;
        this.groupHeader = group;
        this.icon = imageView;
        this.avatar = imageView2;
        this.input = imageView3;
        this.progress = imageView4;
        this.list = playerView;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = textView3;
    }

    /**
     * Both branches return the same root.
     */
    public ConstraintLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
