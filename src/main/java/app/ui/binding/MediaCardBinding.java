package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a media card, including the nested header and body bindings.
 */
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
}
