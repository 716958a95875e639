/*
 * Binds R.layout.activity_request_service to its ConstraintLayout root and nothing else. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class ActivityRequestServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRequestServiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestServiceBinding bind(@NonNull View rootView) {
    // The check is explicit because nothing else in bind touches rootView before the cast, and
    // casting null would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root whose class is not ConstraintLayout fails here with ClassCastException.
    return new ActivityRequestServiceBinding((ConstraintLayout) rootView);
  }
}
