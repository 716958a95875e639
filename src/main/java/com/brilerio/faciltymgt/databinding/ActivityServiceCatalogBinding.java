/*
 * Binds the service catalog layout, a RelativeLayout holding three buttons, an image view and two
 * spinners for currency and service type. Both inflate methods lead to bind. bind checks all six
 * ids in declaration order and builds the binding only when every one is found. The first absent
 * id is named in a NullPointerException, and getRoot hands the RelativeLayout back for display.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityServiceCatalogBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btAvailabilityPeriod;

  @NonNull
  public final AppCompatButton btRateChart;

  @NonNull
  public final AppCompatButton btServiceSave;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final AppCompatSpinner spnServiceCatalogCurrency;

  @NonNull
  public final AppCompatSpinner spnServiceCatalogServiceType;

  /**
   * Private; its only caller is bind, after all six lookups succeed, so no public field can hold
   * null.
   */
  private ActivityServiceCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btAvailabilityPeriod, @NonNull AppCompatButton btRateChart,
      @NonNull AppCompatButton btServiceSave, @NonNull ImageView imageView9,
      @NonNull AppCompatSpinner spnServiceCatalogCurrency,
      @NonNull AppCompatSpinner spnServiceCatalogServiceType) {
    this.rootView = rootView;
    this.btAvailabilityPeriod = btAvailabilityPeriod;
    this.btRateChart = btRateChart;
    this.btServiceSave = btServiceSave;
    this.imageView9 = imageView9;
    this.spnServiceCatalogCurrency = spnServiceCatalogCurrency;
    this.spnServiceCatalogServiceType = spnServiceCatalogServiceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Activity-style inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_service_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCatalogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if imageView9 is missing, the three button lookups succeed, id becomes
    // R.id.imageView9, and the null check breaks out. Neither spinner is ever searched, so a
    // second missing view would go unreported until this one exists.
    missingId: {
      id = R.id.bt_availability_period;
      AppCompatButton btAvailabilityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btAvailabilityPeriod == null) {
        break missingId;
      }

      id = R.id.bt_rate_chart;
      AppCompatButton btRateChart = ViewBindings.findChildViewById(rootView, id);
      if (btRateChart == null) {
        break missingId;
      }

      id = R.id.bt_service_save;
      AppCompatButton btServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (btServiceSave == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.spn_service_catalog_currency;
      AppCompatSpinner spnServiceCatalogCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spnServiceCatalogCurrency == null) {
        break missingId;
      }

      id = R.id.spn_service_catalog_service_type;
      AppCompatSpinner spnServiceCatalogServiceType = ViewBindings.findChildViewById(rootView, id);
      if (spnServiceCatalogServiceType == null) {
        break missingId;
      }

      // The root's RelativeLayout type is only checked by this cast, after all children are found.
      return new ActivityServiceCatalogBinding((RelativeLayout) rootView, btAvailabilityPeriod,
          btRateChart, btServiceSave, imageView9, spnServiceCatalogCurrency,
          spnServiceCatalogServiceType);
    }
    // getResourceName converts the integer id into a readable package:type/name string, so the
    // exception identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
