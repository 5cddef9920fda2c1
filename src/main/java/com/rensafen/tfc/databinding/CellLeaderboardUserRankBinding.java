/*
 * Gives a leaderboard row's adapter direct fields for the row's five child views. inflate builds
 * cell_leaderboard_user_rank and passes it to bind, which looks up each child by id and returns a
 * binding only when all of them are present, otherwise it throws.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Views of one leaderboard row: rank, avatar, username, value and the follow button.
 */
public final class CellLeaderboardUserRankBinding {
    /**
     * Kept private; callers reach the root through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView textRank;

    public final ImageView imageUserAvatar;

    public final TextView textUsername;

    public final TextView textUserValue;

    public final MaterialButton buttonFollow;

    public CellLeaderboardUserRankBinding(ConstraintLayout rootView, TextView textRank, ImageView imageUserAvatar, TextView textUsername, TextView textUserValue, MaterialButton buttonFollow) {
        this.rootView = rootView;
        this.textRank = textRank;
        this.imageUserAvatar = imageUserAvatar;
        this.textUsername = textUsername;
        this.textUserValue = textUserValue;
        this.buttonFollow = buttonFollow;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CellLeaderboardUserRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only provides layout params; with attachToParent true
        // the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.cell_leaderboard_user_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static CellLeaderboardUserRankBinding bind(View rootView) {
        // id always holds the lookup in progress, so the shared throw at the end names exactly the
        // child that came back null.
        int id = R.id.text_rank;
        TextView textRank = ViewBindings.findChildViewById(rootView, id);
        if (textRank != null) {
            id = R.id.image_user_avatar;
            ImageView imageUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageUserAvatar != null) {
                id = R.id.text_username;
                TextView textUsername = ViewBindings.findChildViewById(rootView, id);
                if (textUsername != null) {
                    id = R.id.text_user_value;
                    TextView textUserValue = ViewBindings.findChildViewById(rootView, id);
                    if (textUserValue != null) {
                        id = R.id.button_follow;
                        MaterialButton buttonFollow = ViewBindings.findChildViewById(rootView, id);
                        if (buttonFollow != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root has
                            // another type fails here with a ClassCastException.
                            return new CellLeaderboardUserRankBinding((ConstraintLayout) rootView, textRank, imageUserAvatar, textUsername, textUserValue, buttonFollow);
                        }
                    }
                }
            }
        }
        // For example, if text_rank and image_user_avatar are found but text_username is not, id
        // is still text_username and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
