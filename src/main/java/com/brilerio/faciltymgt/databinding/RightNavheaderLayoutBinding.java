/*
 * Exposes the right_navheader_layout views, a LinearLayout root with an inner LinearLayout and a
 * TextView, as typed fields. Either inflate overload inflates the layout and calls bind. bind may
 * also be given a view that was inflated elsewhere, and it returns a binding only when both
 * children are found.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class RightNavheaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvProfile;

  @NonNull
  public final TextView tvUserName;

  private RightNavheaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvProfile, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.lvProfile = lvProfile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightNavheaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightNavheaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the method always
    // returns the inflated LinearLayout, never the parent. Passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.right_navheader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightNavheaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lv_profile is looked up before tv_user_name, and id is set ahead of each lookup, so when
    // both are missing the exception names lv_profile.
    missingId: {
      id = R.id.lv_profile;
      LinearLayout lvProfile = ViewBindings.findChildViewById(rootView, id);
      if (lvProfile == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RightNavheaderLayoutBinding((LinearLayout) rootView, lvProfile, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
