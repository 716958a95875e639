/*
 * Binds the fragment_transaction_dashboard layout: a LinearLayout root, a ChipGroup with three
 * Chips, a PieChart from the charting library and a RecyclerView. Inflation always ends in bind,
 * which searches for the six children in a fixed order and throws on the first absent one, naming
 * it. Any returned binding therefore has every field non-null. The binding holds references only;
 * it sets no listeners and no chart data.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brilerio.faciltymgt.R;

public final class FragmentTransactionDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final PieChart transactionDashboardChart;

  @NonNull
  public final RecyclerView transactionDetailRecyleview;

  private FragmentTransactionDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipMonth, @NonNull Chip chipWeek,
      @NonNull Chip chipYear, @NonNull PieChart transactionDashboardChart,
      @NonNull RecyclerView transactionDetailRecyleview) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipMonth = chipMonth;
    this.chipWeek = chipWeek;
    this.chipYear = chipYear;
    this.transactionDashboardChart = transactionDashboardChart;
    this.transactionDetailRecyleview = transactionDetailRecyleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. If attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_transaction_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for which id is reported. With chipGroup and chip_month present but
    // chip_week absent, the break leaves id at R.id.chip_week, and the later chip_year, chart and
    // list lookups never run.
    missingId: {
      id = R.id.chipGroup;
      // The chips are looked up under the root, not under chipGroup, so they are found wherever
      // they sit in the tree.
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

      return new FragmentTransactionDashboardBinding((LinearLayout) rootView, chipGroup, chipMonth,
          chipWeek, chipYear, transactionDashboardChart, transactionDetailRecyleview);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName renders id
    // as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
