/*
 * Gives typed access to the calendar-detail layout: a book button, a LinearLayout container and a
 * date title text view under a LinearLayout root. The inflate methods produce a view tree and hand
 * it to bind. bind looks up the three ids in order and builds the binding only when all are
 * present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityServiceCalanderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBook;

  /**
   * A child LinearLayout found by id, a separate object from the root even though both share the
   * same type.
   */
  @NonNull
  public final LinearLayout lvPropertyDetails;

  @NonNull
  public final TextView tvTitleDateDetails;

  private ActivityServiceCalanderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBook, @NonNull LinearLayout lvPropertyDetails,
      @NonNull TextView tvTitleDateDetails) {
    this.rootView = rootView;
    this.btBook = btBook;
    this.lvPropertyDetails = lvPropertyDetails;
    this.tvTitleDateDetails = tvTitleDateDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCalanderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCalanderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; attaching is done manually below so bind
    // receives the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_calander_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCalanderDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if tv_title_date_details is missing but the other two exist, both earlier checks
    // pass, id is set to R.id.tv_title_date_details, and the break carries that id to the error.
    missingId: {
      id = R.id.bt_book;
      AppCompatButton btBook = ViewBindings.findChildViewById(rootView, id);
      if (btBook == null) {
        break missingId;
      }

      id = R.id.lv_property_details;
      LinearLayout lvPropertyDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvPropertyDetails == null) {
        break missingId;
      }

      id = R.id.tv_title_date_details;
      TextView tvTitleDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateDetails == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ActivityServiceCalanderDetailBinding((LinearLayout) rootView, btBook,
          lvPropertyDetails, tvTitleDateDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
