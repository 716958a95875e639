/*
 * Binds the fragment_sign_up layout, whose root must be a RelativeLayout, to three required
 * children: a LinearLayout, an ImageView and a RecyclerView. bind checks them in that order and
 * stops at the first one not found, reporting its resource name in a NullPointerException. The
 * private constructor runs only when all three are present.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formList;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView rvFormFiled;

  private FragmentSignUpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout formList,
      @NonNull ImageView imageView9, @NonNull RecyclerView rvFormFiled) {
    this.rootView = rootView;
    this.formList = formList;
    this.imageView9 = imageView9;
    this.rvFormFiled = rvFormFiled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater set the root's layout params for
    // that parent without attaching it; addView then attaches only on request.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.form_list;
      LinearLayout formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.rv_form_filed;
      // The declared local type sets the cast applied to the lookup result. A view with this id
      // that is not a RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView rvFormFiled = ViewBindings.findChildViewById(rootView, id);
      if (rvFormFiled == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentSignUpBinding((RelativeLayout) rootView, formList, imageView9, rvFormFiled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
