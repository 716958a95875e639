/*
 * Binds the selected_time_slots_item layout, whose only bound view is its LinearLayout root, so
 * lvTime and getRoot return the same object. Both inflate overloads inflate the layout and hand it
 * to bind, which does no id lookup.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class SelectedTimeSlotsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvTime;

  private SelectedTimeSlotsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvTime) {
    this.rootView = rootView;
    this.lvTime = lvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedTimeSlotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedTimeSlotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below when requested.
    View root = inflater.inflate(R.layout.selected_time_slots_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedTimeSlotsItemBinding bind(@NonNull View rootView) {
    // Null fails with the message rootView, and a non-LinearLayout root then fails at the cast
    // with ClassCastException, so there is no missing-id failure path here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lvTime = (LinearLayout) rootView;

    return new SelectedTimeSlotsItemBinding((LinearLayout) rootView, lvTime);
  }
}
