/*
 * Wraps an inflated booking-detail layout so an activity can reach its payment button, seven text
 * fields and two text views as typed fields. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated tree straight to
 * bind. bind resolves every id in a fixed order and runs the private constructor only after all of
 * them are found. If a view is missing, it throws instead, so a binding object never exists with a
 * view absent.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * Holds the root LinearLayout and the ten views of activity_service_booking_detail. All of them
 * are looked up once in bind, so callers never have to search by id.
 */
public final class ActivityServiceBookingDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is how a caller gets the tree to pass to
   * setContentView or to add to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBookingPayment;

  @NonNull
  public final EditText etUserBookedDetails;

  @NonNull
  public final EditText etUserBookedProjectDetails;

  @NonNull
  public final EditText etUserBookedPurposeDetails;

  @NonNull
  public final EditText etUserBookedServiceDetails;

  @NonNull
  public final EditText etUserEmailDetails;

  @NonNull
  public final EditText etUserMobileDetails;

  @NonNull
  public final EditText etUserNameDetails;

  @NonNull
  public final TextView tvBookedSlots;

  @NonNull
  public final TextView tvViewSlots;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already passed its
   * null check before it is stored.
   */
  private ActivityServiceBookingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBookingPayment, @NonNull EditText etUserBookedDetails,
      @NonNull EditText etUserBookedProjectDetails, @NonNull EditText etUserBookedPurposeDetails,
      @NonNull EditText etUserBookedServiceDetails, @NonNull EditText etUserEmailDetails,
      @NonNull EditText etUserMobileDetails, @NonNull EditText etUserNameDetails,
      @NonNull TextView tvBookedSlots, @NonNull TextView tvViewSlots) {
    this.rootView = rootView;
    this.btBookingPayment = btBookingPayment;
    this.etUserBookedDetails = etUserBookedDetails;
    this.etUserBookedProjectDetails = etUserBookedProjectDetails;
    this.etUserBookedPurposeDetails = etUserBookedPurposeDetails;
    this.etUserBookedServiceDetails = etUserBookedServiceDetails;
    this.etUserEmailDetails = etUserEmailDetails;
    this.etUserMobileDetails = etUserMobileDetails;
    this.etUserNameDetails = etUserNameDetails;
    this.tvBookedSlots = tvBookedSlots;
    this.tvViewSlots = tvViewSlots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container, which is what setContentView expects.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params are generated for it, but never attaches here: with attach
    // true, LayoutInflater returns the parent rather than the inflated root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_service_booking_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBookingDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order; if both the payment button and the name field were missing, only
    // bt_booking_payment would be reported.
    missingId: {
      id = R.id.bt_booking_payment;
      AppCompatButton btBookingPayment = ViewBindings.findChildViewById(rootView, id);
      if (btBookingPayment == null) {
        break missingId;
      }

      id = R.id.et_user_booked_details;
      EditText etUserBookedDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserBookedDetails == null) {
        break missingId;
      }

      id = R.id.et_user_booked_project_details;
      EditText etUserBookedProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserBookedProjectDetails == null) {
        break missingId;
      }

      id = R.id.et_user_booked_purpose_details;
      EditText etUserBookedPurposeDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserBookedPurposeDetails == null) {
        break missingId;
      }

      id = R.id.et_user_booked_service_details;
      EditText etUserBookedServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserBookedServiceDetails == null) {
        break missingId;
      }

      id = R.id.et_user_email_details;
      EditText etUserEmailDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmailDetails == null) {
        break missingId;
      }

      id = R.id.et_user_mobile_details;
      EditText etUserMobileDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobileDetails == null) {
        break missingId;
      }

      id = R.id.et_user_name_details;
      EditText etUserNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_booked_slots;
      TextView tvBookedSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedSlots == null) {
        break missingId;
      }

      id = R.id.tv_view_slots;
      TextView tvViewSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSlots == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException even when all ten children exist.
      return new ActivityServiceBookingDetailBinding((LinearLayout) rootView, btBookingPayment,
          etUserBookedDetails, etUserBookedProjectDetails, etUserBookedPurposeDetails,
          etUserBookedServiceDetails, etUserEmailDetails, etUserMobileDetails, etUserNameDetails,
          tvBookedSlots, tvViewSlots);
    }
    // Reached only through a break, so id still holds the last id assigned, the one whose lookup
    // returned null; getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
