/*
 * Binds the time booking screen: three buttons, a RecyclerView, an inner LinearLayout, two
 * RangeSliders and a text view, all under a LinearLayout root. bind looks up eight of the nine
 * fields by id, in declaration order. lvTimeBooking is not looked up but is the root itself. The
 * binding is built only when all eight lookups succeed; otherwise a NullPointerException names the
 * first absent id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.brilerio.faciltymgt.R;

public final class ActivityTimeBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBookSlot;

  @NonNull
  public final AppCompatButton btDoneSlot;

  @NonNull
  public final AppCompatButton btHoldSlot;

  /**
   * A RecyclerView found by id; the binding sets no adapter or layout manager on it, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView gvTimeBooking;

  /**
   * A child LinearLayout found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout lvEndTime;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout lvTimeBooking;

  /**
   * The two RangeSliders are separate views with separate ids; each one's values and listeners are
   * configured outside this class.
   */
  @NonNull
  public final RangeSlider sliderEndTimeSelection;

  @NonNull
  public final RangeSlider sliderStartTimeSelection;

  @NonNull
  public final TextView tvMinMax;

  private ActivityTimeBookingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBookSlot, @NonNull AppCompatButton btDoneSlot,
      @NonNull AppCompatButton btHoldSlot, @NonNull RecyclerView gvTimeBooking,
      @NonNull LinearLayout lvEndTime, @NonNull LinearLayout lvTimeBooking,
      @NonNull RangeSlider sliderEndTimeSelection, @NonNull RangeSlider sliderStartTimeSelection,
      @NonNull TextView tvMinMax) {
    this.rootView = rootView;
    this.btBookSlot = btBookSlot;
    this.btDoneSlot = btDoneSlot;
    this.btHoldSlot = btHoldSlot;
    this.gvTimeBooking = gvTimeBooking;
    this.lvEndTime = lvEndTime;
    this.lvTimeBooking = lvTimeBooking;
    this.sliderEndTimeSelection = sliderEndTimeSelection;
    this.sliderStartTimeSelection = sliderStartTimeSelection;
    this.tvMinMax = tvMinMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only resolves layout params; attaching is done below so bind receives the root, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_time_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBookingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_book_slot;
      AppCompatButton btBookSlot = ViewBindings.findChildViewById(rootView, id);
      if (btBookSlot == null) {
        break missingId;
      }

      id = R.id.bt_done_slot;
      AppCompatButton btDoneSlot = ViewBindings.findChildViewById(rootView, id);
      if (btDoneSlot == null) {
        break missingId;
      }

      id = R.id.bt_hold_slot;
      AppCompatButton btHoldSlot = ViewBindings.findChildViewById(rootView, id);
      if (btHoldSlot == null) {
        break missingId;
      }

      id = R.id.gv_time_booking;
      RecyclerView gvTimeBooking = ViewBindings.findChildViewById(rootView, id);
      if (gvTimeBooking == null) {
        break missingId;
      }

      id = R.id.lv_end_time;
      LinearLayout lvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lvEndTime == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup. id still holds R.id.lv_end_time here but is
      // reassigned before the next possible break, so the error can never name the wrong view.
      LinearLayout lvTimeBooking = (LinearLayout) rootView;

      id = R.id.slider_end_time_selection;
      RangeSlider sliderEndTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (sliderEndTimeSelection == null) {
        break missingId;
      }

      id = R.id.slider_start_time_selection;
      RangeSlider sliderStartTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (sliderStartTimeSelection == null) {
        break missingId;
      }

      id = R.id.tv_min_max;
      TextView tvMinMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMax == null) {
        break missingId;
      }

      // The root fills both rootView and lvTimeBooking, and the cast requires it to be a
      // LinearLayout.
      return new ActivityTimeBookingBinding((LinearLayout) rootView, btBookSlot, btDoneSlot,
          btHoldSlot, gvTimeBooking, lvEndTime, lvTimeBooking, sliderEndTimeSelection,
          sliderStartTimeSelection, tvMinMax);
    }
    // Example: if only tv_min_max is missing, the seven earlier lookups succeed, id is
    // R.id.tv_min_max when the break lands here, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
