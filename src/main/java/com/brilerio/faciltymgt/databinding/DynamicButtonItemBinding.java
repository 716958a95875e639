/*
 * Binds the dynamic_button_item layout, a single AppCompatButton root. bind looks up nothing; it
 * checks for null and stores the same button as both the root and the button field.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class DynamicButtonItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final AppCompatButton button;

  private DynamicButtonItemBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent set to true it must be non-null.
    View root = inflater.inflate(R.layout.dynamic_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicButtonItemBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null would succeed and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatButton.
    AppCompatButton button = (AppCompatButton) rootView;

    return new DynamicButtonItemBinding((AppCompatButton) rootView, button);
  }
}
