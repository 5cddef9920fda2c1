/*
 * Binds a card layout that mixes images, a video player, two RecyclerViews, a label and two nested
 * sub-bindings built from child views. bind looks up every child and fails on the first missing
 * one. It then passes the views to the constructor in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class MediaCardBinding {
  public final MaterialCardView card;
  
  public final RecyclerView carousel;
  
  public final ImageView poster;
  
  public final NextMatch header;
  
  public final ChallengeDatabase body;
  
  public final TextView label;
  
  public final ImageView icon;
  
  public final ImageView thumbnail;
  
  public final PlayerView player;
  
  public final RecyclerView list;
  
  public final ImageView badge;
  
  public MediaCardBinding(MaterialCardView card, NextMatch header, ChallengeDatabase body, ImageView thumbnail, ImageView poster, ImageView badge, ImageView icon, PlayerView player, RecyclerView list, RecyclerView carousel, TextView label) {
    this.card = card;
    this.header = header;
    this.body = body;
    this.thumbnail = thumbnail;
    this.poster = poster;
    this.badge = badge;
    this.icon = icon;
    this.player = player;
    this.list = list;
    this.carousel = carousel;
    this.label = label;
  }

  /**
   * Binds the card layout (item_list_challenge_l), failing with the id of the first missing view.
   */
  public static MediaCardBinding bind(View view) {
    // The order of these ids must match the views[] indexes used in the constructor call below, so
    // adding or moving an id means updating both.
    int[] ids = {R.id.header, R.id.body, R.id.thumbnail, R.id.poster, R.id.badge, R.id.icon, R.id.player, R.id.list, R.id.carousel, R.id.label};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // header and body are wrapped in NextMatch and ChallengeDatabase objects built from the views
    // found for them, and the root itself must be a MaterialCardView.
    return new MediaCardBinding((MaterialCardView) view, new NextMatch(views[0]), new ChallengeDatabase(views[1]), (ImageView) views[2],
        (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (PlayerView) views[6], (RecyclerView) views[7],
        (RecyclerView) views[8], (TextView) views[9]);
  }
}
