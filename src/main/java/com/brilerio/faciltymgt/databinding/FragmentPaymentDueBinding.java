/*
 * Binds fragment_payment_due, exposing only its LinearLayout root because no child views are
 * named. inflate creates the tree and passes it to bind, which rejects null and casts.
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

public final class FragmentPaymentDueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPaymentDueBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the root joins it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDueBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and give a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new FragmentPaymentDueBinding((LinearLayout) rootView);
  }
}
