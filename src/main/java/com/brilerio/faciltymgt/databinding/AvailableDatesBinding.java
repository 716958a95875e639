/*
 * Binds the available-dates layout: a RelativeLayout root with a CardView and a TextView found by
 * id. inflate creates the views and bind checks both children before constructing, so a returned
 * object has neither field null.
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

public final class AvailableDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAvaliableDates;

  @NonNull
  public final TextView tvAvaliableDates;

  private AvailableDatesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvAvaliableDates, @NonNull TextView tvAvaliableDates) {
    this.rootView = rootView;
    this.cvAvaliableDates = cvAvaliableDates;
    this.tvAvaliableDates = tvAvaliableDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true calls addView on it, so it
    // must then be non-null.
    View root = inflater.inflate(R.layout.available_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableDatesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // cv_avaliable_dates is checked first, so if both ids are absent only it is named. The ids are
    // used as they are spelled in R.id, so renaming one in the layout requires renaming it here.
    missingId: {
      id = R.id.cv_avaliable_dates;
      CardView cvAvaliableDates = ViewBindings.findChildViewById(rootView, id);
      if (cvAvaliableDates == null) {
        break missingId;
      }

      id = R.id.tv_avaliable_dates;
      TextView tvAvaliableDates = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaliableDates == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type fails with a ClassCastException
      // rather than a missing-view error.
      return new AvailableDatesBinding((RelativeLayout) rootView, cvAvaliableDates,
          tvAvaliableDates);
    }
    // Only reached after a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
