/*
 * Binds two different card layouts onto one set of fields. bindCard() expects a constraint-layout
 * root that holds a card, three countdown cells and a player view, and it builds nested bindings
 * for the cells. bindPlayerCard() expects a card root that holds a player's images and texts. Each
 * method looks views up in a fixed order, and the first missing view stops binding with a
 * NullPointerException naming its resource ID. Because both layouts share the fields, what a field
 * holds depends on which method built the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class PlayerCardBinding {
   public final ConstraintLayout layout;
   /**
    * Typed Object because bindCard() stores nested cell bindings in these fields, while
    * bindPlayerCard() stores image views in them.
    */
   public final Object titledCountdown;
   public final Object countdownOne;
   public final ImageView soldOutImage;
   public final Object countdownTwo;
   public final ImageView imageView;
   public final View overlay;
   public final MaterialCardView card;
   public final View playerView;
   public final TextView liveText;

   /**
    * Player-card form: arguments are stored by position. startingIndicator goes to countdownOne,
    * playerImage to imageView, playerBackground to soldOutImage, clubImage to countdownTwo,
    * statusImage to titledCountdown, nameText to liveText, positionText to playerView and
    * scoreText to overlay.
    */
   public PlayerCardBinding(
      final MaterialCardView card,
      final ConstraintLayout layout,
      final ShapeableImageView startingIndicator,
      final ImageView playerImage,
      final ImageView playerBackground,
      final ImageView clubImage,
      final ImageView statusImage,
      final TextView nameText,
      final TextView positionText,
      final TextView scoreText
   ) {
      this.card = card;
      this.layout = layout;
      this.countdownOne = startingIndicator;
      this.imageView = playerImage;
      this.soldOutImage = playerBackground;
      this.countdownTwo = clubImage;
      this.titledCountdown = statusImage;
      this.liveText = nameText;
      this.playerView = positionText;
      this.overlay = scoreText;
   }

   /**
    * Countdown-card form used by bindCard(); each argument goes to the field of the same name.
    */
   public PlayerCardBinding(
      final ConstraintLayout layout,
      final MaterialCardView card,
      final CellCountdownBinding countdownOne,
      final DialogBinding countdownTwo,
      final ThreeLabelBinding titledCountdown,
      final ImageView imageView,
      final ImageView soldOutImage,
      final PlayerView playerView,
      final TextView liveText,
      final View overlay
   ) {
      this.layout = layout;
      this.card = card;
      this.countdownOne = countdownOne;
      this.countdownTwo = countdownTwo;
      this.titledCountdown = titledCountdown;
      this.imageView = imageView;
      this.soldOutImage = soldOutImage;
      this.playerView = playerView;
      this.liveText = liveText;
      this.overlay = overlay;
   }

   public static PlayerCardBinding bindCard(final View view) {
      MaterialCardView card = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.card_view);
      if (card != null) {
         // cell_countdown_2 is bound through CellCountdownBinding.bind, which does its own checks,
         // while cells 3 and 4 are checked inline below.
         View child = ViewBindings.findChildViewById(view, R.id.cell_countdown_2);
         if (child != null) {
            CellCountdownBinding countdownOne = CellCountdownBinding.bind(child);
            View countdownView = ViewBindings.findChildViewById(view, R.id.cell_countdown_3);
            if (countdownView != null) {
               // These lookups search inside countdownView rather than the root, so each cell's
               // own text_countdown and text_date are found. Their error messages also take
               // resource names from the cell.
               TextView countdownText = (TextView)ViewBindings.findChildViewById(countdownView, R.id.text_countdown);
               if (countdownText == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(countdownView.getResources().getResourceName(R.id.text_countdown)));
               }
               TextView dateText = (TextView)ViewBindings.findChildViewById(countdownView, R.id.text_date);
               if (dateText == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(countdownView.getResources().getResourceName(R.id.text_date)));
               }
               // The cell view is cast to ConstraintLayout, so a cell with another root type fails
               // with a ClassCastException rather than the missing-view error.
               DialogBinding countdownTwo = new DialogBinding((ConstraintLayout)countdownView, countdownText, dateText, 1);
               View titledView = ViewBindings.findChildViewById(view, R.id.cell_countdown_4);
               if (titledView != null) {
                  TextView titledCountdownText = (TextView)ViewBindings.findChildViewById(titledView, R.id.text_countdown);
                  if (titledCountdownText == null) {
                     throw new NullPointerException("Missing required view with ID: ".concat(titledView.getResources().getResourceName(R.id.text_countdown)));
                  }
                  TextView titledDateText = (TextView)ViewBindings.findChildViewById(titledView, R.id.text_date);
                  if (titledDateText == null) {
                     throw new NullPointerException("Missing required view with ID: ".concat(titledView.getResources().getResourceName(R.id.text_date)));
                  }
                  TextView titleText = (TextView)ViewBindings.findChildViewById(titledView, R.id.text_title);
                  if (titleText == null) {
                     throw new NullPointerException("Missing required view with ID: ".concat(titledView.getResources().getResourceName(R.id.text_title)));
                  }
                  // Cell 4 also requires text_title, so it is bound as a three-label binding
                  // instead of a DialogBinding.
                  ThreeLabelBinding titledCountdown = new ThreeLabelBinding((ConstraintLayout)titledView, titledCountdownText, titledDateText, titleText, 1);
                  ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
                  if (imageView != null) {
                     ImageView soldOutImage = (ImageView)ViewBindings.findChildViewById(view, R.id.image_view_sold_out);
                     if (soldOutImage != null) {
                        PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(view, R.id.player_view);
                        if (playerView != null) {
                           TextView liveText = (TextView)ViewBindings.findChildViewById(view, R.id.text_view_live);
                           if (liveText != null) {
                              View overlay = ViewBindings.findChildViewById(view, R.id.view);
                              if (overlay != null) {
                                 // The binding is created only after every lookup above succeeds,
                                 // with the root view itself cast to ConstraintLayout.
                                 return new PlayerCardBinding((ConstraintLayout)view, card, countdownOne, countdownTwo, titledCountdown, imageView, soldOutImage, playerView, liveText, overlay);
                              } else {
                                 throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view)));
                              }
                           } else {
                              throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view_live)));
                           }
                        } else {
                           throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.player_view)));
                        }
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_view_sold_out)));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_countdown_4)));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_countdown_3)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_countdown_2)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_view)));
      }
   }

   public static PlayerCardBinding bindPlayerCard(final View view) {
      // missingId starts as the first ID because a missing constraint_layout assigns nothing in
      // the branches below and must still report the correct ID.
      int missingId = R.id.constraint_layout;
      ConstraintLayout layout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.constraint_layout);
      if (layout != null) {
         ShapeableImageView startingIndicator = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.image_starting_11_indicator);
         if (startingIndicator != null) {
            ImageView playerImage = (ImageView)ViewBindings.findChildViewById(view, R.id.img_player);
            if (playerImage != null) {
               ImageView playerBackground = (ImageView)ViewBindings.findChildViewById(view, R.id.img_player_bg);
               if (playerBackground != null) {
                  ImageView clubImage = (ImageView)ViewBindings.findChildViewById(view, R.id.img_player_club);
                  if (clubImage != null) {
                     ImageView statusImage = (ImageView)ViewBindings.findChildViewById(view, R.id.img_status);
                     if (statusImage != null) {
                        TextView nameText = (TextView)ViewBindings.findChildViewById(view, R.id.text_player_name);
                        if (nameText != null) {
                           TextView positionText = (TextView)ViewBindings.findChildViewById(view, R.id.text_player_position);
                           if (positionText != null) {
                              TextView scoreText = (TextView)ViewBindings.findChildViewById(view, R.id.text_player_score);
                              if (scoreText != null) {
                                 // The root is cast to MaterialCardView here, unlike in
                                 // bindCard(), where the card is a child and the root is a
                                 // ConstraintLayout.
                                 return new PlayerCardBinding((MaterialCardView)view, layout, startingIndicator, playerImage, playerBackground, clubImage, statusImage, nameText, positionText, scoreText);
                              }

                              // Each failed branch records its ID and falls through to the single
                              // throw below. Example: if img_status is absent, missingId becomes
                              // img_status and the message names that resource.
                              missingId = R.id.text_player_score;
                           } else {
                              missingId = R.id.text_player_position;
                           }
                        } else {
                           missingId = R.id.text_player_name;
                        }
                     } else {
                        missingId = R.id.img_status;
                     }
                  } else {
                     missingId = R.id.img_player_club;
                  }
               } else {
                  missingId = R.id.img_player_bg;
               }
            } else {
               missingId = R.id.img_player;
            }
         } else {
            missingId = R.id.image_starting_11_indicator;
         }
      }

      // Reached only when a lookup failed. Every message here takes its resource name from the
      // root view's resources.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}
