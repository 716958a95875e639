/*
 * Binds fragment_dynamic_form_chart, which has a RelativeLayout root, to three children:
 * form_list, imageView9 and rv_form_filed, found in that order. inflate creates the tree and
 * delegates to bind. bind either returns a binding with all three set or throws an exception
 * naming the first missing id.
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

public final class FragmentDynamicFormChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formList;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView rvFormFiled;

  /**
   * Private; instances exist only after bind has found all three children.
   */
  private FragmentDynamicFormChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formList, @NonNull ImageView imageView9,
      @NonNull RecyclerView rvFormFiled) {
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

  /**
   * No parent, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static FragmentDynamicFormChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicFormChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; attaching happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_form_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_form_filed is missing, form_list and imageView9 are found, and then the break
   * leaves id at R.id.rv_form_filed for the message.
   */
  @NonNull
  public static FragmentDynamicFormChartBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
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
      RecyclerView rvFormFiled = ViewBindings.findChildViewById(rootView, id);
      if (rvFormFiled == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type surfaces as ClassCastException only once
      // all children exist.
      return new FragmentDynamicFormChartBinding((RelativeLayout) rootView, formList, imageView9,
          rvFormFiled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
