/*
 * Holds the FrameLayout root of the fragment_pending_service_status layout, with no child view
 * fields. Both inflate overloads inflate the layout and hand the root to bind, which can also be
 * called on a view that is already inflated.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class FragmentPendingServiceStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPendingServiceStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingServiceStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a FrameLayout. The
    // null check above runs first, so a null root gives a NullPointerException with the message
    // rootView instead.
    return new FragmentPendingServiceStatusBinding((FrameLayout) rootView);
  }
}
