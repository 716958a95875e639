/*
 * Gives typed access to the activity_issue_management form: two AppCompatButtons, five EditTexts,
 * an ImageView, five AppCompatSpinners and five TextViews under a RelativeLayout root. Callers go
 * through inflate, which builds the tree and forwards its root to bind, or they call bind on a
 * tree they already hold. bind searches for each of the eighteen views once, in a fixed order, and
 * the constructor stores them in final fields, so later code reads them without further lookups.
 * If any view is absent, no instance is created and a NullPointerException names the first missing
 * id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityIssueManagementBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which keeps its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btIssueManagementAnalysis;

  @NonNull
  public final AppCompatButton btIssueManagementSave;

  @NonNull
  public final EditText date;

  @NonNull
  public final EditText etFacilityName;

  @NonNull
  public final EditText etIncidentId;

  @NonNull
  public final EditText etIssueMgDamageMore;

  @NonNull
  public final EditText etPriority;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final AppCompatSpinner spnAgreementNo;

  @NonNull
  public final AppCompatSpinner spnAnalysisFacilityId;

  @NonNull
  public final AppCompatSpinner spnIssueManagementDemage;

  @NonNull
  public final AppCompatSpinner spnProjectName;

  @NonNull
  public final AppCompatSpinner spnResourceCode;

  @NonNull
  public final TextView text1View;

  @NonNull
  public final TextView text2View;

  @NonNull
  public final TextView text3View;

  @NonNull
  public final TextView text4View;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind, after every lookup has returned non-null, so every field of a built
   * instance refers to a found view.
   */
  private ActivityIssueManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btIssueManagementAnalysis,
      @NonNull AppCompatButton btIssueManagementSave, @NonNull EditText date,
      @NonNull EditText etFacilityName, @NonNull EditText etIncidentId,
      @NonNull EditText etIssueMgDamageMore, @NonNull EditText etPriority,
      @NonNull ImageView imageView9, @NonNull AppCompatSpinner spnAgreementNo,
      @NonNull AppCompatSpinner spnAnalysisFacilityId,
      @NonNull AppCompatSpinner spnIssueManagementDemage,
      @NonNull AppCompatSpinner spnProjectName, @NonNull AppCompatSpinner spnResourceCode,
      @NonNull TextView text1View, @NonNull TextView text2View, @NonNull TextView text3View,
      @NonNull TextView text4View, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btIssueManagementAnalysis = btIssueManagementAnalysis;
    this.btIssueManagementSave = btIssueManagementSave;
    this.date = date;
    this.etFacilityName = etFacilityName;
    this.etIncidentId = etIncidentId;
    this.etIssueMgDamageMore = etIssueMgDamageMore;
    this.etPriority = etPriority;
    this.imageView9 = imageView9;
    this.spnAgreementNo = spnAgreementNo;
    this.spnAnalysisFacilityId = spnAnalysisFacilityId;
    this.spnIssueManagementDemage = spnIssueManagementDemage;
    this.spnProjectName = spnProjectName;
    this.spnResourceCode = spnResourceCode;
    this.text1View = text1View;
    this.text2View = text2View;
    this.text3View = text3View;
    this.text4View = text4View;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns a RelativeLayout rather than a plain View, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityIssueManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent, which is the
    // view bind must search. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_issue_management, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first null. If spn_project_name is missing, for
    // example, the eleven views before it have been found but are discarded, spn_resource_code and
    // the five TextViews are never searched, and the message names spn_project_name.
    missingId: {
      id = R.id.bt_issue_management_analysis;
      AppCompatButton btIssueManagementAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btIssueManagementAnalysis == null) {
        break missingId;
      }

      id = R.id.bt_issue_management_save;
      AppCompatButton btIssueManagementSave = ViewBindings.findChildViewById(rootView, id);
      if (btIssueManagementSave == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.et_facility_name;
      EditText etFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (etFacilityName == null) {
        break missingId;
      }

      id = R.id.et_incident_id;
      EditText etIncidentId = ViewBindings.findChildViewById(rootView, id);
      if (etIncidentId == null) {
        break missingId;
      }

      id = R.id.et_issue_mg_damage_more;
      EditText etIssueMgDamageMore = ViewBindings.findChildViewById(rootView, id);
      if (etIssueMgDamageMore == null) {
        break missingId;
      }

      id = R.id.et_priority;
      EditText etPriority = ViewBindings.findChildViewById(rootView, id);
      if (etPriority == null) {
        break missingId;
      }

      // Required like every other view here, so a layout without imageView9 makes bind throw even
      // when all form fields are present.
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.spn_agreement_no;
      AppCompatSpinner spnAgreementNo = ViewBindings.findChildViewById(rootView, id);
      if (spnAgreementNo == null) {
        break missingId;
      }

      id = R.id.spn_analysis_facility_id;
      AppCompatSpinner spnAnalysisFacilityId = ViewBindings.findChildViewById(rootView, id);
      if (spnAnalysisFacilityId == null) {
        break missingId;
      }

      id = R.id.spn_issue_management_demage;
      AppCompatSpinner spnIssueManagementDemage = ViewBindings.findChildViewById(rootView, id);
      if (spnIssueManagementDemage == null) {
        break missingId;
      }

      id = R.id.spn_project_name;
      AppCompatSpinner spnProjectName = ViewBindings.findChildViewById(rootView, id);
      if (spnProjectName == null) {
        break missingId;
      }

      id = R.id.spn_resource_code;
      AppCompatSpinner spnResourceCode = ViewBindings.findChildViewById(rootView, id);
      if (spnResourceCode == null) {
        break missingId;
      }

      // text1_view, text2_view, text3_view, text4_view and text_view are separate ids, each
      // checked on its own. text_view, the last one, can be reported only after all seventeen
      // earlier views were found.
      id = R.id.text1_view;
      TextView text1View = ViewBindings.findChildViewById(rootView, id);
      if (text1View == null) {
        break missingId;
      }

      id = R.id.text2_view;
      TextView text2View = ViewBindings.findChildViewById(rootView, id);
      if (text2View == null) {
        break missingId;
      }

      id = R.id.text3_view;
      TextView text3View = ViewBindings.findChildViewById(rootView, id);
      if (text3View == null) {
        break missingId;
      }

      id = R.id.text4_view;
      TextView text4View = ViewBindings.findChildViewById(rootView, id);
      if (text4View == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after every child was found.
      return new ActivityIssueManagementBinding((RelativeLayout) rootView,
          btIssueManagementAnalysis, btIssueManagementSave, date, etFacilityName, etIncidentId,
          etIssueMgDamageMore, etPriority, imageView9, spnAgreementNo, spnAnalysisFacilityId,
          spnIssueManagementDemage, spnProjectName, spnResourceCode, text1View, text2View,
          text3View, text4View, textView);
    }
    // For a missing spn_project_name this yields com.brilerio.faciltymgt:id/spn_project_name,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
