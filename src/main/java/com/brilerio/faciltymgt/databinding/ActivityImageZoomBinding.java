/*
 * Binds the activity_image_zoom layout, which holds one ImageView under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which resolves the image view or throws, naming
 * its id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityImageZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivZoomableimage;

  private ActivityImageZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivZoomableimage) {
    this.rootView = rootView;
    this.ivZoomableimage = ivZoomableimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, a narrower type than the View the interface
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back for bind. Attaching is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // iv_zoomableimage is the only lookup, so it is the only id the error message can name.
    missingId: {
      id = R.id.iv_zoomableimage;
      ImageView ivZoomableimage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableimage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityImageZoomBinding((ConstraintLayout) rootView, ivZoomableimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
