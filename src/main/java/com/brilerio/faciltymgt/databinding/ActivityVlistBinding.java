/*
 * Binds the vlist layout, rooted at a CoordinatorLayout that holds two LinearLayouts, a
 * HorizontalScrollView, a RecyclerView, a TextView, an AppCompatButton and a FloatingActionButton.
 * bind looks up these seven children by id and also stores the root a second time as rootLayout;
 * both inflate overloads feed it a freshly inflated tree. A missing child ends binding with a
 * NullPointerException naming the first absent id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brilerio.faciltymgt.R;

public final class ActivityVlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddDlist;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final LinearLayout linearlayoutHeader;

  @NonNull
  public final LinearLayout noItemsView;

  @NonNull
  public final RecyclerView recylerviewVform;

  /**
   * The same object as rootView; bind sets it by a cast rather than a lookup, so it can never
   * trigger the missing-id error.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView txtMsg;

  private ActivityVlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonAddDlist, @NonNull FloatingActionButton fabAdd,
      @NonNull HorizontalScrollView horizontalView, @NonNull LinearLayout linearlayoutHeader,
      @NonNull LinearLayout noItemsView, @NonNull RecyclerView recylerviewVform,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.buttonAddDlist = buttonAddDlist;
    this.fabAdd = fabAdd;
    this.horizontalView = horizontalView;
    this.linearlayoutHeader = linearlayoutHeader;
    this.noItemsView = noItemsView;
    this.recylerviewVform = recylerviewVform;
    this.rootLayout = rootLayout;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout parameters; addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVlistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Seven children are looked up, and their order decides which id is reported when several are
    // missing. For example, with both fabAdd and txt_msg absent, the message names fabAdd.
    missingId: {
      id = R.id.button_add_dlist;
      AppCompatButton buttonAddDlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDlist == null) {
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

      id = R.id.no_items_view;
      LinearLayout noItemsView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsView == null) {
        break missingId;
      }

      id = R.id.recylerview_vform;
      RecyclerView recylerviewVform = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewVform == null) {
        break missingId;
      }

      // This step sits between lookups and has no check; id keeps R.id.recylerview_vform until the
      // next assignment, which does no harm because no break can follow this line.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same CoordinatorLayout instance, so getRoot() and
      // rootLayout refer to one view.
      return new ActivityVlistBinding((CoordinatorLayout) rootView, buttonAddDlist, fabAdd,
          horizontalView, linearlayoutHeader, noItemsView, recylerviewVform, rootLayout, txtMsg);
    }
    // Reached only after a break; the readable resource name of the first missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
