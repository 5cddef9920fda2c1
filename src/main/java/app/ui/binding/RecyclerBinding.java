/*
 * Holds a ViewGroup root and three untyped child slots with a kind tag, used as a view binding
 * whose root is expected to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  public final int kind;
  public final ViewGroup root;
  public final Object header;
  public final Object footer;
  public final Object extra;

  public RecyclerBinding(ViewGroup root, Object header, Object footer, Object extra, int kind) {
    this.kind = kind;
    this.root = root;
    this.header = header;
    this.footer = footer;
    this.extra = extra;
  }

  /**
   * Kind 2 layout: the guideline goes into header, the list into extra and the text into footer,
   * so the slots do not follow the argument order.
   */
  public RecyclerBinding(ConstraintLayout root, Guideline guideline, RecyclerView recyclerView, TextView textView) {
    this.kind = 2;
    this.root = root;
    this.header = guideline;
    this.extra = recyclerView;
    this.footer = textView;
  }

  /**
   * Every kind casts root to ConstraintLayout, so a root of another ViewGroup type throws here.
   */
  public final ConstraintLayout getRoot() {
    switch (this.kind) {
      default:
        return (ConstraintLayout)this.root;
      case 2:
      
      case 0:
        break;
    } 
    return (ConstraintLayout)this.root;
  }
}
