/*
 * Binds the chart_item layout: a CardView root holding a PieChart, a title TextView and a filter
 * ImageView. inflate builds the view tree and hands it to bind. bind looks up the three children
 * in a fixed order and stops at the first one that is absent. The root card is exposed twice,
 * through getRoot and through dashboardItem, and both refer to one object.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.brilerio.faciltymgt.R;

public final class ChartItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PieChart dashboardChart;

  @NonNull
  public final TextView dashboardChartTitle;

  /**
   * This field is not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final CardView dashboardItem;

  @NonNull
  public final ImageView ivDashboardChartFilter;

  private ChartItemBinding(@NonNull CardView rootView, @NonNull PieChart dashboardChart,
      @NonNull TextView dashboardChartTitle, @NonNull CardView dashboardItem,
      @NonNull ImageView ivDashboardChartFilter) {
    this.rootView = rootView;
    this.dashboardChart = dashboardChart;
    this.dashboardChartTitle = dashboardChartTitle;
    this.dashboardItem = dashboardItem;
    this.ivDashboardChartFilter = ivDashboardChartFilter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashboard_chart;
      // The search runs below the root, so the chart may sit at any depth in the card.
      PieChart dashboardChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChart == null) {
        break missingId;
      }

      id = R.id.dashboard_chart_title;
      TextView dashboardChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChartTitle == null) {
        break missingId;
      }

      // The card is taken from the root rather than searched for, because the lookup only covers
      // descendants.
      CardView dashboardItem = (CardView) rootView;

      id = R.id.iv_dashboard_chart_filter;
      ImageView ivDashboardChartFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardChartFilter == null) {
        break missingId;
      }

      return new ChartItemBinding((CardView) rootView, dashboardChart, dashboardChartTitle,
          dashboardItem, ivDashboardChartFilter);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // dashboard_chart_title is missing, the message names that id and the filter icon is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
