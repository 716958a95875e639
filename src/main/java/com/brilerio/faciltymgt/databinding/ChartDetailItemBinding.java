/*
 * Wraps the chart_detail_item layout, whose root must be a CardView, and keeps a typed reference
 * to its chart_item_text LinearLayout. Both inflate overloads end in bind, which finds the child
 * once so that callers read a field instead of repeating the lookup.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ChartDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout chartItemText;

  private ChartDetailItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout chartItemText) {
    this.rootView = rootView;
    this.chartItemText = chartItemText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets a non-null parent supply layout
    // params for the root. Attaching happens separately below, so passing true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.chart_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chart_item_text;
      // The search covers the root's descendants, so null means no view below the root has this
      // id.
      LinearLayout chartItemText = ViewBindings.findChildViewById(rootView, id);
      if (chartItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ChartDetailItemBinding((CardView) rootView, chartItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
