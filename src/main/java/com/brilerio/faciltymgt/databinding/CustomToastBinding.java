/*
 * Binds the custom_toast layout: a CardView root and the AppCompatTextView under it with id
 * tv_msg. bind uses the root as toastLayoutRoot and searches only for tv_msg, throwing if that
 * view is missing.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same view as getRoot; it is taken from the root, not found by id.
   */
  @NonNull
  public final CardView toastLayoutRoot;

  @NonNull
  public final AppCompatTextView tvMsg;

  private CustomToastBinding(@NonNull CardView rootView, @NonNull CardView toastLayoutRoot,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the search, so a root of the wrong type fails with
      // ClassCastException even if tv_msg is present.
      CardView toastLayoutRoot = (CardView) rootView;

      id = R.id.tv_msg;
      // This is the only lookup, and it is also where id gets the value that the error path reads.
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new CustomToastBinding((CardView) rootView, toastLayoutRoot, tvMsg);
    }
    // This is reached only when tv_msg is missing below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
