/*
 * Gives typed access to the old_dates layout: a RelativeLayout root with a CardView and a TextView
 * inside it. Callers inflate it through either inflate method or hand an existing view to bind,
 * which returns a binding only when both children are present.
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

public final class OldDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvOldDates;

  @NonNull
  public final TextView tvOldDates;

  private OldDatesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvOldDates,
      @NonNull TextView tvOldDates) {
    this.rootView = rootView;
    this.cvOldDates = cvOldDates;
    this.tvOldDates = tvOldDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so parent-derived layout params apply
    // and the inflated view, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.old_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldDatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The card is checked before the text view, and whichever is absent first is named in the
    // thrown NullPointerException through its resource name. A root that is not a RelativeLayout
    // fails at the cast instead.
    missingId: {
      id = R.id.cv_old_dates;
      CardView cvOldDates = ViewBindings.findChildViewById(rootView, id);
      if (cvOldDates == null) {
        break missingId;
      }

      id = R.id.tv_old_dates;
      TextView tvOldDates = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDates == null) {
        break missingId;
      }

      return new OldDatesBinding((RelativeLayout) rootView, cvOldDates, tvOldDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
