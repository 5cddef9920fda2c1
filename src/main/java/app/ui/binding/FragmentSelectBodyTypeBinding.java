/*
 * Builds the landing screen's view holder from fragment_select_body_type: two login buttons, two
 * PlayerViews, a progress bar and a terms TextView under a FrameLayout root. inflate creates the
 * layout and passes it to bind. bind resolves each child by id in nesting order and constructs the
 * binding only once all six are found, so every public field is non-null. The constructor is
 * private, so bind is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

/**
 * Binding of the landing screen: the intro and teaser players, the two login buttons, the terms
 * text and the progress bar.
 */
public final class FragmentSelectBodyTypeBinding {

    public final FrameLayout root;

    public final Button buttonLoginApple;

    public final Button buttonLoginGoogle;

    public final PlayerView playerView1;

    public final PlayerView playerView2;

    public final ProgressBar progressBar2;

    public final TextView textTermsAndService;

    private FragmentSelectBodyTypeBinding(@NonNull FrameLayout root, @NonNull Button buttonLoginApple,
            @NonNull Button buttonLoginGoogle, @NonNull PlayerView playerView1,
            @NonNull PlayerView playerView2, @NonNull ProgressBar progressBar2,
            @NonNull TextView textTermsAndService) {
        this.root = root;
        this.buttonLoginApple = buttonLoginApple;
        this.buttonLoginGoogle = buttonLoginGoogle;
        this.playerView1 = playerView1;
        this.playerView2 = playerView2;
        this.progressBar2 = progressBar2;
        this.textTermsAndService = textTermsAndService;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSelectBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps the inflated root as the value
        // handed to bind. When attachToParent is true, parent has to be non-null.
        View root = inflater.inflate(R.layout.fragment_select_body_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectBodyTypeBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after any failed check the code
        // below reports exactly that one. For example, if player_view_2 is missing, id stays at
        // R.id.player_view_2 even though both buttons and player_view_1 were found.
        int id = R.id.button_login_apple;
        Button buttonLoginApple = ViewBindings.findChildViewById(rootView, id);
        if (buttonLoginApple != null) {
            id = R.id.button_login_google;
            Button buttonLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoginGoogle != null) {
                id = R.id.player_view_1;
                PlayerView playerView1 = ViewBindings.findChildViewById(rootView, id);
                if (playerView1 != null) {
                    id = R.id.player_view_2;
                    PlayerView playerView2 = ViewBindings.findChildViewById(rootView, id);
                    if (playerView2 != null) {
                        id = R.id.progress_bar_2;
                        ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar2 != null) {
                            id = R.id.text_terms_and_service;
                            TextView textTermsAndService = ViewBindings.findChildViewById(rootView, id);
                            if (textTermsAndService != null) {
                                // The cast means the layout root must be a FrameLayout; otherwise
                                // this throws ClassCastException instead of the missing-view
                                // message.
                                return new FragmentSelectBodyTypeBinding((FrameLayout) rootView,
                                        buttonLoginApple, buttonLoginGoogle, playerView1, playerView2,
                                        progressBar2, textTermsAndService);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. getResourceName turns the int
        // id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
