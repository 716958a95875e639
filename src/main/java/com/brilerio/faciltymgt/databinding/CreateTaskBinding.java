/*
 * Binds the create_task layout: a CoordinatorLayout root holding a RelativeLayout bottom-sheet
 * container and seven AppCompatTextViews. inflate builds the tree and hands it to bind, which
 * finds all eight children by id in a fixed order before it builds the binding. A binding is
 * returned only when every child is found, so each public field is non-null for callers.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class CreateTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout rlBottomsheet;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvHodName;

  @NonNull
  public final AppCompatTextView tvManagerName;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTaskName;

  private CreateTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout rlBottomsheet, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvGroupName,
      @NonNull AppCompatTextView tvHodName, @NonNull AppCompatTextView tvManagerName,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvTaskName) {
    this.rootView = rootView;
    this.rlBottomsheet = rlBottomsheet;
    this.tvEndDate = tvEndDate;
    this.tvFrequency = tvFrequency;
    this.tvGroupName = tvGroupName;
    this.tvHodName = tvHodName;
    this.tvManagerName = tvManagerName;
    this.tvStartDate = tvStartDate;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; it is attached
    // afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order written below, so when several are missing only the first
    // is reported. For example, with tvFrequency and tvTaskName both absent, the message names
    // tvFrequency.
    missingId: {
      id = R.id.rl_bottomsheet;
      // findChildViewById searches below the root, so each view may sit at any depth, not only as
      // a direct child.
      RelativeLayout rlBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomsheet == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvHodName;
      AppCompatTextView tvHodName = ViewBindings.findChildViewById(rootView, id);
      if (tvHodName == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      AppCompatTextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new CreateTaskBinding((CoordinatorLayout) rootView, rlBottomsheet, tvEndDate,
          tvFrequency, tvGroupName, tvHodName, tvManagerName, tvStartDate, tvTaskName);
    }
    // getResourceName converts the saved id into its resource name for the message, and it can
    // itself throw Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
