/*
 * Binds the home_item layout, whose CardView root doubles as the dashboardItem field, to two
 * PieCharts, an ImageView, a LinearLayout and two TextViews. bind looks up the six children in
 * field order, assigning the root to dashboardItem between the first and second lookups. It throws
 * with the resource name of the first absent child. A returned binding therefore has all seven
 * public fields non-null, and getRoot and dashboardItem are the same object.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.brilerio.faciltymgt.R;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PieChart anychartHome;

  @NonNull
  public final CardView dashboardItem;

  @NonNull
  public final ImageView ivHomeItemIcon;

  @NonNull
  public final LinearLayout lvItemCountRep;

  @NonNull
  public final PieChart paymentChartHome;

  @NonNull
  public final TextView tvHomeItem;

  @NonNull
  public final TextView tvItemCount;

  private HomeItemBinding(@NonNull CardView rootView, @NonNull PieChart anychartHome,
      @NonNull CardView dashboardItem, @NonNull ImageView ivHomeItemIcon,
      @NonNull LinearLayout lvItemCountRep, @NonNull PieChart paymentChartHome,
      @NonNull TextView tvHomeItem, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.anychartHome = anychartHome;
    this.dashboardItem = dashboardItem;
    this.ivHomeItemIcon = ivHomeItemIcon;
    this.lvItemCountRep = lvItemCountRep;
    this.paymentChartHome = paymentChartHome;
    this.tvHomeItem = tvHomeItem;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anychart_home;
      PieChart anychartHome = ViewBindings.findChildViewById(rootView, id);
      if (anychartHome == null) {
        break missingId;
      }

      // dashboardItem is the root itself, so it is cast rather than searched for;
      // findChildViewById only looks below the root. Because anychart_home is checked first, a
      // missing anychart_home is reported even when the root is not a CardView.
      CardView dashboardItem = (CardView) rootView;

      id = R.id.iv_home_item_icon;
      ImageView ivHomeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeItemIcon == null) {
        break missingId;
      }

      id = R.id.lv_item_count_rep;
      LinearLayout lvItemCountRep = ViewBindings.findChildViewById(rootView, id);
      if (lvItemCountRep == null) {
        break missingId;
      }

      id = R.id.payment_chart_home;
      // Both charts share the PieChart type but have separate ids, so each needs its own lookup.
      // If only payment_chart_home is absent, id holds R.id.payment_chart_home at the break, and
      // the two text views are never searched.
      PieChart paymentChartHome = ViewBindings.findChildViewById(rootView, id);
      if (paymentChartHome == null) {
        break missingId;
      }

      id = R.id.tv_home_item;
      TextView tvHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItem == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      return new HomeItemBinding((CardView) rootView, anychartHome, dashboardItem, ivHomeItemIcon,
          lvItemCountRep, paymentChartHome, tvHomeItem, tvItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
