/*
 * Binds the hold_dates layout: a RelativeLayout root containing a CardView and a TextView, both
 * required. The two inflate overloads differ only in whether a parent is given. Both hand the new
 * root to bind, which finds cv_hold_dates and then tv_hold_dates and throws naming the first one
 * that is absent.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class HoldDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvHoldDates;

  @NonNull
  public final TextView tvHoldDates;

  private HoldDatesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvHoldDates,
      @NonNull TextView tvHoldDates) {
    this.rootView = rootView;
    this.cvHoldDates = cvHoldDates;
    this.tvHoldDates = tvHoldDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false sets the root's layout params for that parent
    // without adding it. addView below attaches only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.hold_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldDatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_hold_dates;
      CardView cvHoldDates = ViewBindings.findChildViewById(rootView, id);
      if (cvHoldDates == null) {
        break missingId;
      }

      id = R.id.tv_hold_dates;
      TextView tvHoldDates = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldDates == null) {
        break missingId;
      }

      // The root's RelativeLayout cast happens here, after both children are found.
      return new HoldDatesBinding((RelativeLayout) rootView, cvHoldDates, tvHoldDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
