/*
 * Wraps the fragment_time_slot_bottom_sheet layout: a LinearLayout root holding one required
 * RecyclerView. With a single child to find, bind uses a plain if instead of a labeled block. It
 * throws a NullPointerException carrying the child's resource name when the child is absent.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class FragmentTimeSlotBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSlotsSelected;

  private FragmentTimeSlotBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSlotsSelected) {
    this.rootView = rootView;
    this.rvSlotsSelected = rvSlotsSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_slot_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotBottomSheetBinding bind(@NonNull View rootView) {
    // id is kept in a local so the same value serves both the lookup and, on failure, the
    // resource-name lookup for the message.
    int id = R.id.rv_slots_selected;
    RecyclerView rvSlotsSelected = ViewBindings.findChildViewById(rootView, id);
    if (rvSlotsSelected == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast comes last, so a root of another type throws ClassCastException even
    // though the child was found.
    return new FragmentTimeSlotBottomSheetBinding((LinearLayout) rootView, rvSlotsSelected);
  }
}
