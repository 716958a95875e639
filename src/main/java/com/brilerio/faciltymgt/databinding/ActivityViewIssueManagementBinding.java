/*
 * Binds the issue-management layout, whose LinearLayout root holds a FrameLayout looked up by id;
 * the same root is also exposed under a second field name. inflate builds the view tree and passes
 * its root to bind, which either constructs the object or throws when the FrameLayout is absent.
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

public final class ActivityViewIssueManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIssue;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final LinearLayout lvViewIssueMng;

  private ActivityViewIssueManagementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIssue, @NonNull LinearLayout lvViewIssueMng) {
    this.rootView = rootView;
    this.flIssue = flIssue;
    this.lvViewIssueMng = lvViewIssueMng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewIssueManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewIssueManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_issue_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewIssueManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.fl_issue;
      FrameLayout flIssue = ViewBindings.findChildViewById(rootView, id);
      if (flIssue == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root that was passed in, so fl_issue
      // is the only id that can make bind fail.
      LinearLayout lvViewIssueMng = (LinearLayout) rootView;

      return new ActivityViewIssueManagementBinding((LinearLayout) rootView, flIssue,
          lvViewIssueMng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
