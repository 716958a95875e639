/*
 * Gives callers typed references to the eight TextViews and the root LinearLayout of the
 * activity_facilities layout, so they never look views up by id themselves. inflate builds the
 * view tree and hands its root to bind; callers that already hold a tree call bind directly. bind
 * resolves each view once, and the constructor stores them in final fields that are only read
 * afterwards.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityFacilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvAccStatement;

  @NonNull
  public final TextView cvBillPayment;

  @NonNull
  public final TextView cvDasboard;

  @NonNull
  public final TextView cvDiscover;

  @NonNull
  public final TextView cvEmergencyHelp;

  @NonNull
  public final TextView cvIssueManagement;

  @NonNull
  public final TextView cvNoticeBoard;

  @NonNull
  public final TextView cvServiceCatalog;

  /**
   * Holds the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout lvFacilities;

  private ActivityFacilitiesBinding(@NonNull LinearLayout rootView, @NonNull TextView cvAccStatement,
      @NonNull TextView cvBillPayment, @NonNull TextView cvDasboard, @NonNull TextView cvDiscover,
      @NonNull TextView cvEmergencyHelp, @NonNull TextView cvIssueManagement,
      @NonNull TextView cvNoticeBoard, @NonNull TextView cvServiceCatalog,
      @NonNull LinearLayout lvFacilities) {
    this.rootView = rootView;
    this.cvAccStatement = cvAccStatement;
    this.cvBillPayment = cvBillPayment;
    this.cvDasboard = cvDasboard;
    this.cvDiscover = cvDiscover;
    this.cvEmergencyHelp = cvEmergencyHelp;
    this.cvIssueManagement = cvIssueManagement;
    this.cvNoticeBoard = cvNoticeBoard;
    this.cvServiceCatalog = cvServiceCatalog;
    this.lvFacilities = lvFacilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params and the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs. A given parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_facilities, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacilitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its search, so a break carries the id that failed, and the views
    // after it are never searched. If cv_bill_payment and cv_discover are both absent, only
    // cv_bill_payment is reported.
    missingId: {
      id = R.id.cv_acc_statement;
      TextView cvAccStatement = ViewBindings.findChildViewById(rootView, id);
      if (cvAccStatement == null) {
        break missingId;
      }

      id = R.id.cv_bill_payment;
      TextView cvBillPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvBillPayment == null) {
        break missingId;
      }

      id = R.id.cv_dasboard;
      TextView cvDasboard = ViewBindings.findChildViewById(rootView, id);
      if (cvDasboard == null) {
        break missingId;
      }

      id = R.id.cv_discover;
      TextView cvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscover == null) {
        break missingId;
      }

      id = R.id.cv_emergency_help;
      TextView cvEmergencyHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvEmergencyHelp == null) {
        break missingId;
      }

      id = R.id.cv_issue_management;
      TextView cvIssueManagement = ViewBindings.findChildViewById(rootView, id);
      if (cvIssueManagement == null) {
        break missingId;
      }

      id = R.id.cv_notice_board;
      TextView cvNoticeBoard = ViewBindings.findChildViewById(rootView, id);
      if (cvNoticeBoard == null) {
        break missingId;
      }

      id = R.id.cv_service_catalog;
      TextView cvServiceCatalog = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceCatalog == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, because findChildViewById searches below
      // the root, not the root itself. Both casts throw ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout lvFacilities = (LinearLayout) rootView;

      return new ActivityFacilitiesBinding((LinearLayout) rootView, cvAccStatement, cvBillPayment,
          cvDasboard, cvDiscover, cvEmergencyHelp, cvIssueManagement, cvNoticeBoard,
          cvServiceCatalog, lvFacilities);
    }
    // Gives the full resource name, such as com.brilerio.faciltymgt:id/cv_bill_payment, so the
    // message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
