/*
 * Binds the service status screen, a LinearLayout holding a TabLayout and a ViewPager. bind finds
 * the tab layout first, then the pager, and constructs the binding only when both exist. Otherwise
 * it throws NullPointerException naming the absent id. The binding only stores the two references
 * and does not connect the tabs to the pager.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brilerio.faciltymgt.R;

public final class ActivityServiceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout serviceStatusTabLayout;

  @NonNull
  public final ViewPager serviceStatusViewPager;

  private ActivityServiceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout serviceStatusTabLayout, @NonNull ViewPager serviceStatusViewPager) {
    this.rootView = rootView;
    this.serviceStatusTabLayout = serviceStatusTabLayout;
    this.serviceStatusViewPager = serviceStatusViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment happens below so bind receives the inflated
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceStatusBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if the tab layout is present but service_status_viewPager is not, id holds
    // R.id.service_status_viewPager when the break reaches the error.
    missingId: {
      id = R.id.service_status_tab_layout;
      TabLayout serviceStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusTabLayout == null) {
        break missingId;
      }

      id = R.id.service_status_viewPager;
      ViewPager serviceStatusViewPager = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusViewPager == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ActivityServiceStatusBinding((LinearLayout) rootView, serviceStatusTabLayout,
          serviceStatusViewPager);
    }
    // Turns the failing integer id into its resource name so the exception reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
