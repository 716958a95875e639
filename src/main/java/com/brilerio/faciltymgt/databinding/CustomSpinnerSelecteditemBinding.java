/*
 * Binds the custom_spinner_selecteditem layout, a lone AppCompatCheckedTextView. bind does no
 * lookups: it stores the root both as the root and as text1, so the two always refer to the same
 * view.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class CustomSpinnerSelecteditemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  /**
   * This is the same object that getRoot returns, exposed under its own field name.
   */
  @NonNull
  public final AppCompatCheckedTextView text1;

  private CustomSpinnerSelecteditemBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerSelecteditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerSelecteditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.custom_spinner_selecteditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerSelecteditemBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatCheckedTextView.
    AppCompatCheckedTextView text1 = (AppCompatCheckedTextView) rootView;

    return new CustomSpinnerSelecteditemBinding((AppCompatCheckedTextView) rootView, text1);
  }
}
