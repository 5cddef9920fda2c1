/*
 * Holds either a stadium question list item or a second card layout in one set of fields. The
 * constructor chooses the form and records it in kind: 1 for the question item, 0 for the card.
 * inflate() inflates the question item for a RecyclerView parent without attaching it, then checks
 * the required children in order and throws a NullPointerException naming the first missing ID.
 * Fields typed Object or View carry nested bindings in one form and plain views in the other, so
 * readers must check kind before casting them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.layout.QuestionLabelBinding;
import androidx.viewbinding.ViewBindings;

public final class StadiumQuestionBinding {
   public final int kind;
   public final ConstraintLayout root;
   public final Object label;
   public final Object label2;
   public final Object majority;
   public final Object correctAnswerValue;
   public final Object majorityValue;
   public final View content;
   public final ImageView statusIcon;
   public final View yourAnswer;
   public final View yourAnswerValue;

   /**
    * Question form: sets kind to 1 and stores each view in the field of the same name.
    */
   public StadiumQuestionBinding(ConstraintLayout root, QuestionLabelBinding label, QuestionLabelBinding label2, ImageView statusIcon, TextView correctAnswerValue, TextView majority, TextView majorityValue, TextView content, TextView yourAnswer, TextView yourAnswerValue) {
      this.kind = 1;
      this.root = root;
      this.label = label;
      this.label2 = label2;
      this.statusIcon = statusIcon;
      this.correctAnswerValue = correctAnswerValue;
      this.majority = majority;
      this.majorityValue = majorityValue;
      this.content = content;
      this.yourAnswer = yourAnswer;
      this.yourAnswerValue = yourAnswerValue;
   }

   public static StadiumQuestionBinding inflate(LayoutInflater inflater, RecyclerView parent) {
      // attachToRoot is false because a RecyclerView attaches item views itself; the parent only
      // supplies layout parameters here.
      View root = inflater.inflate(R.layout.item_list_stadium_question, parent, false);
      View child = ViewBindings.findChildViewById(root, R.id.cell_stadium_question_label);
      if (child != null) {
         // Both label cells go through QuestionLabelBinding.bind, which checks their own children.
         QuestionLabelBinding label = QuestionLabelBinding.bind(child);
         child = ViewBindings.findChildViewById(root, R.id.cell_stadium_question_label_2);
         if (child != null) {
            QuestionLabelBinding label2 = QuestionLabelBinding.bind(child);
            child = ViewBindings.findChildViewById(root, R.id.image_stadium_question_status_icon);
            if (child != null) {
               // Each view is cast only after its null check, so a view of the wrong type gives a
               // ClassCastException, while a missing one gives the named error.
               ImageView statusIcon = (ImageView)child;
               // Required by the layout, but not kept in the binding.
               if ((TextView)ViewBindings.findChildViewById(root, R.id.text_correct_answer) != null) {
                  child = ViewBindings.findChildViewById(root, R.id.text_correct_answer_value);
                  if (child != null) {
                     TextView correctAnswerValue = (TextView)child;
                     child = ViewBindings.findChildViewById(root, R.id.text_majority);
                     if (child != null) {
                        TextView majority = (TextView)child;
                        child = ViewBindings.findChildViewById(root, R.id.text_majority_value);
                        if (child != null) {
                           TextView majorityValue = (TextView)child;
                           child = ViewBindings.findChildViewById(root, R.id.text_stadium_question_content);
                           if (child != null) {
                              TextView content = (TextView)child;
                              child = ViewBindings.findChildViewById(root, R.id.text_your_answer);
                              if (child != null) {
                                 TextView yourAnswer = (TextView)child;
                                 child = ViewBindings.findChildViewById(root, R.id.text_your_answer_value);
                                 if (child != null) {
                                    TextView yourAnswerValue = (TextView)child;
                                    // Reached only when every required view was found. The
                                    // inflated root must be a ConstraintLayout, and kind is set to
                                    // 1 by the constructor.
                                    return new StadiumQuestionBinding((ConstraintLayout)root, label, label2, statusIcon, correctAnswerValue, majority, majorityValue, content, yourAnswer, yourAnswerValue);
                                 } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_your_answer_value)));
                                 }
                              } else {
                                 throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_your_answer)));
                              }
                           } else {
                              throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_stadium_question_content)));
                           }
                        } else {
                           throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_majority_value)));
                        }
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_majority)));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_correct_answer_value)));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_correct_answer)));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.image_stadium_question_status_icon)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cell_stadium_question_label_2)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cell_stadium_question_label)));
      }
   }

   /**
    * Both kinds return the same root view.
    */
   public final ConstraintLayout getRoot() {
      switch (this.kind) {
         case 0:
            return this.root;
         default:
            return this.root;
      }
   }

   /**
    * Card form: sets kind to 0 and reuses the question fields for unrelated views. For example,
    * header goes into label, the details cell into majorityValue, group into content and
    * playerView into yourAnswerValue.
    */
   public StadiumQuestionBinding(ConstraintLayout root, HeaderCellBinding header, StatCellBinding firstStat, InfoCellBinding info, StatCellBinding secondStat, DetailCellBinding details, Group group, ImageView image, ImageView secondImage, PlayerView playerView) {
      this.kind = 0;
      this.root = root;
      this.label = header;
      this.label2 = firstStat;
      this.majority = info;
      this.correctAnswerValue = secondStat;
      this.majorityValue = details;
      this.content = group;
      this.statusIcon = image;
      this.yourAnswer = secondImage;
      this.yourAnswerValue = playerView;
   }
}
