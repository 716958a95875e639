/*
 * Binds the summary_holder layout, a RelativeLayout root holding one AppCompatButton, to typed
 * fields. Both inflate overloads inflate the layout and pass it to bind. bind can also take a view
 * inflated elsewhere and returns a binding only when the button is found.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class SummaryHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonSummary;

  private SummaryHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonSummary) {
    this.rootView = rootView;
    this.buttonSummary = buttonSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards returns the inflated RelativeLayout rather
    // than parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.summary_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always means button_summary is missing, and the name reported
    // below is that id's resource name.
    missingId: {
      id = R.id.button_summary;
      AppCompatButton buttonSummary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummary == null) {
        break missingId;
      }

      return new SummaryHolderBinding((RelativeLayout) rootView, buttonSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
