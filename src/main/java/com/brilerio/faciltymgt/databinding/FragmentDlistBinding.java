/*
 * Binds fragment_dlist, whose root is a CoordinatorLayout, to eight public fields. Seven are views
 * found by id: a button, a floating action button, a horizontal scroll view, a recycler view, a
 * text view and two linear layouts. The eighth is the root itself, exposed as rootLayout. inflate
 * builds the tree and passes it to bind. bind looks up the seven ids in a fixed order and throws
 * on the first absent one; otherwise every field of the returned binding is non-null.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brilerio.faciltymgt.R;

public final class FragmentDlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAddDlist;

  @NonNull
  public final LinearLayout dlistNoItemsView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final LinearLayout linearlayoutHeader;

  @NonNull
  public final RecyclerView recylerviewForm;

  /**
   * Same object as rootView, published under this name; bind fills it by casting the root, not by
   * searching for an id.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView txtMsg;

  /**
   * Private, reached only from bind after all lookups succeed.
   */
  private FragmentDlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAddDlist, @NonNull LinearLayout dlistNoItemsView,
      @NonNull FloatingActionButton fabAdd, @NonNull HorizontalScrollView horizontalView,
      @NonNull LinearLayout linearlayoutHeader, @NonNull RecyclerView recylerviewForm,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.buttonAddDlist = buttonAddDlist;
    this.dlistNoItemsView = dlistNoItemsView;
    this.fabAdd = fabAdd;
    this.horizontalView = horizontalView;
    this.linearlayoutHeader = linearlayoutHeader;
    this.recylerviewForm = recylerviewForm;
    this.rootLayout = rootLayout;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static FragmentDlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout attributes; the addView below attaches it,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout that has everything except txt_msg gets through the six earlier checks and
   * the root cast, then breaks with id equal to R.id.txt_msg.
   */
  @NonNull
  public static FragmentDlistBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.button_add_dlist;
      Button buttonAddDlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDlist == null) {
        break missingId;
      }

      id = R.id.dlist_no_items_view;
      LinearLayout dlistNoItemsView = ViewBindings.findChildViewById(rootView, id);
      if (dlistNoItemsView == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.linearlayout_header;
      LinearLayout linearlayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHeader == null) {
        break missingId;
      }

      id = R.id.recylerview_form;
      RecyclerView recylerviewForm = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewForm == null) {
        break missingId;
      }

      // The root is not searched for, so this step cannot reach the error branch. It throws
      // ClassCastException if the root is not a CoordinatorLayout, before txt_msg is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as rootLayout.
      return new FragmentDlistBinding((CoordinatorLayout) rootView, buttonAddDlist,
          dlistNoItemsView, fabAdd, horizontalView, linearlayoutHeader, recylerviewForm, rootLayout,
          txtMsg);
    }
    // The name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
