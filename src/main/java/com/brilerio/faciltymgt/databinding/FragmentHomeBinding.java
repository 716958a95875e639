/*
 * Binds fragment_home, which has a ScrollView root, to four children: an image view, a recycler
 * view, an AppCompatSpinner and a PieChart chart view. inflate builds the tree and delegates to
 * bind. bind looks up iv_payment_filter, rv_home_items, spn_date and transaction_dashboard_chart
 * in that order and throws on the first one absent.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.brilerio.faciltymgt.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivPaymentFilter;

  @NonNull
  public final RecyclerView rvHomeItems;

  @NonNull
  public final AppCompatSpinner spnDate;

  /**
   * The assignment in bind casts the found view to PieChart, so a different view type under this
   * id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PieChart transactionDashboardChart;

  /**
   * Private; only bind builds instances, after all four lookups succeed.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivPaymentFilter,
      @NonNull RecyclerView rvHomeItems, @NonNull AppCompatSpinner spnDate,
      @NonNull PieChart transactionDashboardChart) {
    this.rootView = rootView;
    this.ivPaymentFilter = ivPaymentFilter;
    this.rvHomeItems = rvHomeItems;
    this.spnDate = spnDate;
    this.transactionDashboardChart = transactionDashboardChart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; the addView below attaches the root, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if spn_date is missing, id is R.id.spn_date at the break, and
   * transaction_dashboard_chart is never looked up.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_payment_filter;
      ImageView ivPaymentFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentFilter == null) {
        break missingId;
      }

      id = R.id.rv_home_items;
      RecyclerView rvHomeItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeItems == null) {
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

      // A root that is not a ScrollView fails at this cast, after every child has been found.
      return new FragmentHomeBinding((ScrollView) rootView, ivPaymentFilter, rvHomeItems, spnDate,
          transactionDashboardChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
