/*
 * Wraps the transaction dashboard layout in an object whose final fields hold its root
 * LinearLayout and nine child views: two bar charts, a pie chart, a chip group with three chips, a
 * spinner and a RecyclerView. Both inflate overloads end in bind. bind looks up each child once by
 * id and hands all of them to the private constructor, so callers reach the views through fields
 * instead of repeated lookups. A missing child stops construction with a NullPointerException that
 * names its id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brilerio.faciltymgt.R;

public final class ActivityTransactionDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchartIncome;

  @NonNull
  public final BarChart barchartOutcome;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final AppCompatSpinner spnDate;

  @NonNull
  public final PieChart transactionDashboardChart;

  @NonNull
  public final RecyclerView transactionDetailRecyleview;

  private ActivityTransactionDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barchartIncome, @NonNull BarChart barchartOutcome,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipMonth, @NonNull Chip chipWeek,
      @NonNull Chip chipYear, @NonNull AppCompatSpinner spnDate,
      @NonNull PieChart transactionDashboardChart,
      @NonNull RecyclerView transactionDetailRecyleview) {
    this.rootView = rootView;
    this.barchartIncome = barchartIncome;
    this.barchartOutcome = barchartOutcome;
    this.chipGroup = chipGroup;
    this.chipMonth = chipMonth;
    this.chipWeek = chipWeek;
    this.chipYear = chipYear;
    this.spnDate = spnDate;
    this.transactionDashboardChart = transactionDashboardChart;
    this.transactionDetailRecyleview = transactionDetailRecyleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching. When attachToParent is true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_transaction_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if chip_week is absent, the four views found before it are dropped and the
    // message ends with the name for chip_week in package:type/entry form.
    missingId: {
      id = R.id.barchart_income;
      BarChart barchartIncome = ViewBindings.findChildViewById(rootView, id);
      if (barchartIncome == null) {
        break missingId;
      }

      id = R.id.barchart_outcome;
      BarChart barchartOutcome = ViewBindings.findChildViewById(rootView, id);
      if (barchartOutcome == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_month;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chip_week;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.chip_year;
      Chip chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.spn_date;
      AppCompatSpinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.transaction_dashboard_chart;
      PieChart transactionDashboardChart = ViewBindings.findChildViewById(rootView, id);
      if (transactionDashboardChart == null) {
        break missingId;
      }

      id = R.id.transaction_detail_recyleview;
      RecyclerView transactionDetailRecyleview = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailRecyleview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new ActivityTransactionDashboardBinding((LinearLayout) rootView, barchartIncome,
          barchartOutcome, chipGroup, chipMonth, chipWeek, chipYear, spnDate,
          transactionDashboardChart, transactionDetailRecyleview);
    }
    // Reached only through a break, because success returns inside the block; getResourceName
    // turns the numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
