/*
 * Binds fragment_canceled_service_status. Its FrameLayout root has no named children here, so the
 * binding holds only that root. inflate builds the tree and hands it to bind, which rejects null
 * and casts.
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

public final class FragmentCanceledServiceStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCanceledServiceStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No container, so the root stays detached.
   */
  @NonNull
  public static FragmentCanceledServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanceledServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_canceled_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanceledServiceStatusBinding bind(@NonNull View rootView) {
    // A cast lets null through unchanged, so without this check a binding with a null root would
    // be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new FragmentCanceledServiceStatusBinding((FrameLayout) rootView);
  }
}
