/*
 * Binds the payment_home_items layout, a CardView root holding a PieChart and a TextView, to typed
 * fields. Both inflate overloads inflate the layout and pass it to bind, which can also be called
 * directly on a view inflated elsewhere. An instance is built only when both ids resolve.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.brilerio.faciltymgt.R;

public final class PaymentHomeItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PieChart paymentChart;

  @NonNull
  public final TextView tvHomePaymentItem;

  private PaymentHomeItemsBinding(@NonNull CardView rootView, @NonNull PieChart paymentChart,
      @NonNull TextView tvHomePaymentItem) {
    this.rootView = rootView;
    this.paymentChart = paymentChart;
    this.tvHomePaymentItem = tvHomePaymentItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHomeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHomeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by inflate itself, so the
    // returned root is always the layout's own CardView. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_home_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHomeItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the code after the block can report which view was
    // missing. If payment_chart resolves but tv_home_payment_item does not, the message names
    // tv_home_payment_item.
    missingId: {
      id = R.id.payment_chart;
      PieChart paymentChart = ViewBindings.findChildViewById(rootView, id);
      if (paymentChart == null) {
        break missingId;
      }

      id = R.id.tv_home_payment_item;
      TextView tvHomePaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePaymentItem == null) {
        break missingId;
      }

      return new PaymentHomeItemsBinding((CardView) rootView, paymentChart, tvHomePaymentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
