/*
 * Gives typed access to the activity_facility_management layout: two ImageViews, a RecyclerView, a
 * Spinner and two AppCompatTextViews under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind finds each view once, in a fixed order, and either returns an instance
 * that holds them all or throws, naming the first absent id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityFacilityManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView burgerMenu;

  @NonNull
  public final ImageView createTask;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Spinner spnDepartment;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityFacilityManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView burgerMenu, @NonNull ImageView createTask,
      @NonNull RecyclerView rvContacts, @NonNull Spinner spnDepartment,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.burgerMenu = burgerMenu;
    this.createTask = createTask;
    this.rvContacts = rvContacts;
    this.spnDepartment = spnDepartment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned rather than the parent. Attaching
    // happens below only on request, and a null parent combined with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.activity_facility_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacilityManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in constructor-argument order and the block is left at the first null. If
    // rvContacts is missing, for example, spnDepartment, tvDate and tvName are never searched.
    missingId: {
      id = R.id.burger_menu;
      ImageView burgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (burgerMenu == null) {
        break missingId;
      }

      id = R.id.createTask;
      ImageView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      Spinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityFacilityManagementBinding((LinearLayout) rootView, burgerMenu, createTask,
          rvContacts, spnDepartment, tvDate, tvName);
    }
    // For a missing rvContacts this reads com.brilerio.faciltymgt:id/rvContacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
