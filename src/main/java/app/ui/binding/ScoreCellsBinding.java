/*
 * Serves two roles through one set of untyped fields. bind() finds four cells under a
 * constraint-layout root and wraps three of them with RequiredItemsBinding. It builds the help
 * cell's binding from its question image and help text, and stops with a NullPointerException
 * naming the first missing ID. As a Provider, get() reads the same fields as providers instead and
 * assembles a PackComponent from them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import packs.PackComponent;
import packs.PackDispatcher;
import packs.PackStateTracker;
import packs.PackStore;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the score cells. The same holder is also used as a provider of {@link PackComponent},
 * in which case the fields hold the providers of its dependencies.
 */
public final class ScoreCellsBinding implements Provider {
   public final int kind;
   public final Object root;
   public final Object balance;
   public final Object help;
   public final Object level;
   public final Object score;

   /**
    * kind is stored as given; bind() passes 2, and nothing in this class reads it.
    */
   public ScoreCellsBinding(final Object root, final Object balance, final Object help, final Object level, final Object score, final int kind) {
      this.kind = kind;
      this.root = root;
      this.balance = balance;
      this.help = help;
      this.level = level;
      this.score = score;
   }

   public static ScoreCellsBinding bind(final View view) {
      View child = ViewBindings.findChildViewById(view, R.id.cell_balance);
      if (child != null) {
         RequiredItemsBinding balance = RequiredItemsBinding.bind(child);
         // child is reused for each cell lookup, so the help-cell error messages below take
         // resource names from the help cell itself rather than the root.
         child = ViewBindings.findChildViewById(view, R.id.cell_help);
         if (child != null) {
            ImageView questionImage = (ImageView)ViewBindings.findChildViewById(child, R.id.image_question);
            if (questionImage != null) {
               TextView helpText = (TextView)ViewBindings.findChildViewById(child, R.id.text_help);
               if (helpText != null) {
                  // The help cell is cast to ConstraintLayout, and its two inner views are looked
                  // up inside that cell, not the root.
                  CellRewardLabelBinding help = new CellRewardLabelBinding((ConstraintLayout)child, questionImage, helpText);
                  child = ViewBindings.findChildViewById(view, R.id.cell_level);
                  if (child != null) {
                     RequiredItemsBinding level = RequiredItemsBinding.bind(child);
                     child = ViewBindings.findChildViewById(view, R.id.cell_score);
                     if (child != null) {
                        RequiredItemsBinding score = RequiredItemsBinding.bind(child);
                        return new ScoreCellsBinding((ConstraintLayout)view, balance, help, level, score, 2);
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_score)));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_level)));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(R.id.text_help)));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(R.id.image_question)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_help)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cell_balance)));
      }
   }

   @Override
   public final Object get() {
      // The store, state tracker and dispatcher are obtained eagerly on each call. The balance and
      // help providers are wrapped lazily, so those two are only created when first requested from
      // the component. Every get() call builds a new PackComponent.
      return new PackComponent((PackStore)((Provider)this.root).get(), DoubleCheck.lazy((Provider)this.balance), DoubleCheck.lazy((Provider)this.help), (PackStateTracker)((Provider)this.level).get(), (PackDispatcher)((Provider)this.score).get());
   }
}
