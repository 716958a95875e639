/*
 * Binds the sign-up layout, a LinearLayout whose single looked-up child is a FrameLayout
 * container. bind throws NullPointerException naming sign_up_container if that container is
 * absent, so the only id the error can name is that one.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout signUpContainer;

  /**
   * Private; bind calls it only after the container lookup has returned a non-null view.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout signUpContainer) {
    this.rootView = rootView;
    this.signUpContainer = signUpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is manual so bind still receives the root, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sign_up_container;
      FrameLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the container itself is typed by
      // the lookup's generic return.
      return new ActivitySignUpBinding((LinearLayout) rootView, signUpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
