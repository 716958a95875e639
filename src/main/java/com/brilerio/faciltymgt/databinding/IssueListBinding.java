/*
 * Wraps the issue_list layout, a LinearLayout root that also serves as the issueLay field, so the
 * binding does no child lookups. bind checks rootView for null, casts it and builds the binding.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class IssueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout issueLay;

  private IssueListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout issueLay) {
    this.rootView = rootView;
    this.issueLay = issueLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills issueLay, so getRoot and issueLay are the same object and neither
    // needs a search under the root. A root of any other type throws ClassCastException here.
    LinearLayout issueLay = (LinearLayout) rootView;

    return new IssueListBinding((LinearLayout) rootView, issueLay);
  }
}
