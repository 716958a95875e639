/*
 * Binds the transaction detail card layout to typed references for its amount and title text
 * views. Both inflate overloads end in bind, which looks up the two required children in turn and
 * builds the binding only once both are found; the card itself is exposed through getRoot.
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

import com.brilerio.faciltymgt.R;

public final class TransactionDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionTitle;

  private TransactionDetailItemLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionTitle) {
    this.rootView = rootView;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionTitle = tvTransactionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters
    // while attachToParent alone decides on addView; true with a null parent throws.
    View root = inflater.inflate(R.layout.transaction_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Amount is checked before title, so when both are missing the error names the amount id.
      id = R.id.tv_transaction_amount;
      TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new TransactionDetailItemLayoutBinding((CardView) rootView, tvTransactionAmount,
          tvTransactionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
