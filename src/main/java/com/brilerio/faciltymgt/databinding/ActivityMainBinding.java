/*
 * Binds the activity_main layout, a RelativeLayout root holding three ImageViews, to typed fields.
 * inflate hands the inflated root to bind, which looks up imageView9, spalshbg and str_title in
 * that order and throws a NullPointerException naming the first one missing. Only a complete set
 * reaches the private constructor.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView spalshbg;

  @NonNull
  public final ImageView strTitle;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView9,
      @NonNull ImageView spalshbg, @NonNull ImageView strTitle) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.spalshbg = spalshbg;
    this.strTitle = strTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. Otherwise the
   * parent is passed with attach false only to give the root its LayoutParams.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with imageView9 present and spalshbg absent, the second break leaves id at
   * R.id.spalshbg, and str_title is never looked up.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.spalshbg;
      ImageView spalshbg = ViewBindings.findChildViewById(rootView, id);
      if (spalshbg == null) {
        break missingId;
      }

      id = R.id.str_title;
      ImageView strTitle = ViewBindings.findChildViewById(rootView, id);
      if (strTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, imageView9, spalshbg, strTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
