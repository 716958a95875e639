/*
 * Binds fragment_completed_service_status, holding only its FrameLayout root because no child
 * views are exposed. inflate creates the tree and delegates to bind, which checks for null and
 * then casts.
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

public final class FragmentCompletedServiceStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCompletedServiceStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters apply.
   */
  @NonNull
  public static FragmentCompletedServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the root joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_completed_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedServiceStatusBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from reaching the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new FragmentCompletedServiceStatusBinding((FrameLayout) rootView);
  }
}
