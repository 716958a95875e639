/*
 * Binds the fragment_service layout: a LinearLayout root plus six CardView fields, each looked up
 * by id under the root. inflate builds the view tree and passes its root to bind. bind either
 * finds all six cards and builds the binding, or throws naming the first id it could not find, so
 * a caller never gets a binding with a null card. All fields are final and set once in the private
 * constructor.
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

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final CardView cvServiceCalender;

  @NonNull
  public final CardView cvServiceCatalog;

  @NonNull
  public final CardView cvServicePayment;

  @NonNull
  public final CardView cvServiceRequest;

  @NonNull
  public final CardView cvServiceStatus;

  private FragmentServiceBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFeedback,
      @NonNull CardView cvServiceCalender, @NonNull CardView cvServiceCatalog,
      @NonNull CardView cvServicePayment, @NonNull CardView cvServiceRequest,
      @NonNull CardView cvServiceStatus) {
    this.rootView = rootView;
    this.cvFeedback = cvFeedback;
    this.cvServiceCalender = cvServiceCalender;
    this.cvServiceCatalog = cvServiceCatalog;
    this.cvServicePayment = cvServicePayment;
    this.cvServiceRequest = cvServiceRequest;
    this.cvServiceStatus = cvServiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so there is one attach path.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one sets id before searching, so the break leaves id
    // naming the view that failed. For example, if cv_feedback is found but cv_service_calender is
    // not, id equals R.id.cv_service_calender when control reaches the throw.
    missingId: {
      id = R.id.cv_feedback;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; that null is what each check tests.
      CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }

      id = R.id.cv_service_calender;
      CardView cvServiceCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceCalender == null) {
        break missingId;
      }

      id = R.id.cv_service_catalog;
      CardView cvServiceCatalog = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceCatalog == null) {
        break missingId;
      }

      id = R.id.cv_service_payment;
      CardView cvServicePayment = ViewBindings.findChildViewById(rootView, id);
      if (cvServicePayment == null) {
        break missingId;
      }

      id = R.id.cv_service_request;
      CardView cvServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceRequest == null) {
        break missingId;
      }

      id = R.id.cv_service_status;
      CardView cvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceStatus == null) {
        break missingId;
      }

      return new FragmentServiceBinding((LinearLayout) rootView, cvFeedback, cvServiceCalender,
          cvServiceCatalog, cvServicePayment, cvServiceRequest, cvServiceStatus);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
