/*
 * Binds the activity_feedback layout, exposing its submit AppCompatButton and its EditText under a
 * LinearLayout root. inflate creates the tree and delegates to bind, which resolves both views or
 * throws, naming the first one that is absent.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btFeedbacksubmit;

  @NonNull
  public final EditText textAreaInformation;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btFeedbacksubmit, @NonNull EditText textAreaInformation) {
    this.rootView = rootView;
    this.btFeedbacksubmit = btFeedbacksubmit;
    this.textAreaInformation = textAreaInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's root for bind. Attaching is done
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The button is searched first, so if both views are absent the error names bt_feedbacksubmit,
    // not textArea_information.
    missingId: {
      id = R.id.bt_feedbacksubmit;
      AppCompatButton btFeedbacksubmit = ViewBindings.findChildViewById(rootView, id);
      if (btFeedbacksubmit == null) {
        break missingId;
      }

      id = R.id.textArea_information;
      EditText textAreaInformation = ViewBindings.findChildViewById(rootView, id);
      if (textAreaInformation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btFeedbacksubmit,
          textAreaInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
