/*
 * Binds fragment_menu, whose root view is itself an ExpandableListView and has no other named
 * views. bind checks for null and casts, so rootView and expandableListView end up pointing at the
 * same object.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  private FragmentMenuBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the list is left detached.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below, only when attachToParent is true; parent otherwise just supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ExpandableListView expandableListView = (ExpandableListView) rootView;

    return new FragmentMenuBinding((ExpandableListView) rootView, expandableListView);
  }
}
