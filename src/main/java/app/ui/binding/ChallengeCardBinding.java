/*
 * Holds seven view or value references for one of five roles chosen by the constructor and
 * recorded in variant. Variants 0 to 3 store the root layout and child views of different card
 * layouts. Variant 4 stores a response handler's inputs and acts as a BlockCipher callback. In
 * that role onResponse takes the first user of a UsersResponse, writes replacementText into a
 * matching slot, sets flag and marker, and passes the user with the stored request to the
 * StatusCallback in repository. The same field holds different types per variant, so every read
 * casts to the type its variant stored.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.keyset.BlockCipher;
import app.keyset.IdentifiedRequest;
import app.keyset.Request;
import app.keyset.StatusCallback;
import keyset.UserEntry;
import keyset.UserGroup;
import keyset.UserSlot;
import keyset.UsersResponse;
import model.Marker;

public final class ChallengeCardBinding implements BlockCipher {
    // Which layout or callback role this instance was created for.
    public final int variant;

    /**
     * The root ConstraintLayout for variants 0 to 3; for variant 4, the BlockCipher that receives
     * errors.
     */
    public final Object root;

    /**
     * Holds a button, header binding, text view or progress bar, depending on the variant; in
     * variant 4 it is the slot key to match, read as a String.
     */
    public final Object matchName;

    /**
     * In variant 4, the String written into the chosen slot.
     */
    public final Object replacementText;

    public final Object flag;

    /**
     * In variant 4, the Marker assigned to the user before it is reported.
     */
    public final Object callback;

    /**
     * In variant 4, the StatusCallback that receives the updated user.
     */
    public final Object repository;

    /**
     * In variant 4, the IdentifiedRequest handed back together with the user.
     */
    public final Object tag;

    public ChallengeCardBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, View view) {
        this.variant = 0;
        this.root = constraintLayout;
        this.matchName = materialButton;
        this.replacementText = imageView;
        this.flag = imageView2;
        this.callback = textView;
        this.repository = textView2;
        this.tag = view;
    }

    public ChallengeCardBinding(ConstraintLayout constraintLayout, HeaderBinding headerBinding, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 1;
        this.root = constraintLayout;
        this.matchName = headerBinding;
        this.replacementText = imageView;
        this.callback = textView;
        this.repository = textView2;
        this.flag = textView3;
        this.tag = textView4;
    }

    public ChallengeCardBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.variant = 2;
        this.root = constraintLayout;
        this.callback = textView;
        this.repository = textView2;
        this.matchName = textView3;
        this.replacementText = textView4;
        this.flag = textView5;
        this.tag = textView6;
    }

    public ChallengeCardBinding(ConstraintLayout root, View view, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4, ProgressBar progressBar5) {
        this.variant = 3;
        this.root = root;
        this.tag = view;
        this.matchName = progressBar;
        this.replacementText = progressBar2;
        this.flag = progressBar3;
        this.callback = progressBar4;
        this.repository = progressBar5;
    }

    /**
     * Variant 4: type becomes the slot key to match and newUser the value to write; either may be
     * null or empty.
     */
    public ChallengeCardBinding(StatusCallback repository, BlockCipher root, IdentifiedRequest request, Marker callback, Boolean isVisible, String type, String newUser) {
        this.variant = 4;
        this.root = root;
        this.matchName = type;
        this.replacementText = newUser;
        this.flag = isVisible;
        this.callback = callback;
        this.repository = repository;
        this.tag = request;
    }

    /**
     * Relies on root holding a BlockCipher, which only the variant 4 constructor stores, and
     * passes the message on unchanged.
     */
    @Override
    public void onError(String str) {
        ((BlockCipher) this.root).onError(str);
    }

    @Override
    public void onResponse(Request request) {
        // Assumes the request is a UsersResponse; any other type fails the cast with
        // ClassCastException.
        UsersResponse response = (UsersResponse) request;
        List<UserEntry> data = response.result.users;
        // A null or empty user list ends here with an error, and onUser is not called.
        if (data == null || data.isEmpty()) {
            ((BlockCipher) this.root).onError("No users.");
            return;
        }
        // Only the first entry is updated and reported; any later users are left untouched.
        UserEntry me = data.get(0);
        List<UserSlot> slots = null;
        if (me.group != null) {
            UserGroup userGroup = me.group;
            slots = userGroup.slots;
        }
        // Without a name to match, the first slot receives the replacement text.
        if (slots != null && !slots.isEmpty()) {
            // isEmpty is true for null as well as for an empty string.
            if (TextUtils.isEmpty((String) this.matchName)) {
                slots.get(0).value = (String) this.replacementText;
            } else {
                // Linear scan that stops at the first slot whose key equals matchName. For keys
                // [a, b, b] and matchName b, only index 1 changes. If no key matches, no slot
                // changes. A null key throws NullPointerException from equals.
                int start = 0;
                while (start < slots.size()) {
                    if (slots.get(start).key.equals((String) this.matchName)) {
                        slots.get(start).value = (String) this.replacementText;
                        break;
                    }
                    start++;
                }
            }
        }
        // Flag and marker are set whether or not a slot was replaced.
        me.flag = (Boolean) this.flag;
        me.marker = (Marker) this.callback;
        ((StatusCallback) this.repository).onUser((IdentifiedRequest) this.tag, me);
    }

    /**
     * Every branch returns root cast to ConstraintLayout, which matches what variants 0 to 3
     * store.
     */
    public ConstraintLayout getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
