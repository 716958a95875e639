/*
 * Gives typed access to the FrameLayout root of fragment_requested_service_status and nothing
 * else. The one-argument inflate delegates with no parent and no attachment, so the root gets
 * default layout params; the three-argument form inflates and then goes through bind.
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

public final class FragmentRequestedServiceStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRequestedServiceStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestedServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestedServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_requested_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestedServiceStatusBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds, so without this check the cast below would store a null
    // root; this fails fast with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRequestedServiceStatusBinding((FrameLayout) rootView);
  }
}
