/*
 * Exposes the timebookingcard layout, a CardView root containing a LinearLayout and a TextView,
 * through typed fields. Both inflate overloads inflate it and call bind. bind also works on a view
 * inflated elsewhere and builds a binding only when both children resolve.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class TimebookingcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lvTimeSlot;

  @NonNull
  public final TextView tvTimeSlot;

  private TimebookingcardBinding(@NonNull CardView rootView, @NonNull LinearLayout lvTimeSlot,
      @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.lvTimeSlot = lvTimeSlot;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimebookingcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimebookingcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the root is attached afterwards when asked. The
    // returned binding therefore always wraps the inflated CardView, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timebookingcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimebookingcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lv_time_slot is searched before tv_time_slot, and id is set ahead of each search, so with
    // both absent the exception names lv_time_slot.
    missingId: {
      id = R.id.lv_time_slot;
      LinearLayout lvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (lvTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_time_slot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // A root that is not a CardView fails at this cast with ClassCastException rather than the
      // NullPointerException below.
      return new TimebookingcardBinding((CardView) rootView, lvTimeSlot, tvTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
