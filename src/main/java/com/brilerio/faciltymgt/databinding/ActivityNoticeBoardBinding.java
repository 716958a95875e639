/*
 * Binds the activity_notice_board layout, a LinearLayout root with one required CardView,
 * cv_noticeboard. bind looks up that single id and either builds the binding or throws a
 * NullPointerException naming cv_noticeboard. Both inflate overloads reach it through bind.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityNoticeBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNoticeboard;

  private ActivityNoticeBoardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvNoticeboard) {
    this.rootView = rootView;
    this.cvNoticeboard = cvNoticeboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; otherwise parent only supplies
   * LayoutParams for the root.
   */
  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBoardBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error below can name the missing view.
    int id;
    // With a single lookup, id can only hold R.id.cv_noticeboard when the block is left by break.
    missingId: {
      id = R.id.cv_noticeboard;
      CardView cvNoticeboard = ViewBindings.findChildViewById(rootView, id);
      if (cvNoticeboard == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityNoticeBoardBinding((LinearLayout) rootView, cvNoticeboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
