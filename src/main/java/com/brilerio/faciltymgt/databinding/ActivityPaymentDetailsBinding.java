/*
 * Binds the activity_payment_details layout, a LinearLayout root holding a Material TabLayout and
 * a ViewPager, to typed fields. bind looks up payment_tabLayout and then payment_viewPager, and
 * throws a NullPointerException naming the first id not found. The binding is created only when
 * both exist.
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

public final class ActivityPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout paymentTabLayout;

  @NonNull
  public final ViewPager paymentViewPager;

  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout paymentTabLayout, @NonNull ViewPager paymentViewPager) {
    this.rootView = rootView;
    this.paymentTabLayout = paymentTabLayout;
    this.paymentViewPager = paymentViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout with payment_viewPager but no payment_tabLayout fails on the first lookup,
   * so the message names payment_tabLayout and the pager is never searched.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.payment_tabLayout;
      TabLayout paymentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTabLayout == null) {
        break missingId;
      }

      id = R.id.payment_viewPager;
      ViewPager paymentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, paymentTabLayout,
          paymentViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
