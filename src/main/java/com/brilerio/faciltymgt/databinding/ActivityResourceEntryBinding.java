/*
 * Binds R.layout.activity_resource_entry, a LinearLayout root, to 35 typed child-view fields. Many
 * of them come in three numbered sets: camera and viewImage ImageViews, an etRemark edit text, an
 * llDetails container, an rgStatus RadioGroup, and rbYes, rbNo and rbNa RadioButtons. Both inflate
 * overloads produce the root view and pass it to bind. bind resolves every ID in a fixed order and
 * either builds the binding with all views or throws with the first absent ID. Fields are final,
 * so an instance never changes after bind returns it.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * Implements ViewBinding, so code that holds only the interface can still call getRoot. Every view
 * field is public, final and non-null by construction.
 */
public final class ActivityResourceEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered by name, which matches the lookup order in bind and the constructor's
   * parameter order.
   */
  @NonNull
  public final ImageView burgerMenu;

  /**
   * The camera, etRemark, llDetails, rbNa, rbNo, rbYes, rgStatus and viewImage fields each carry
   * suffixes 1, 2 and 3. Keeping one set consistent means using the same suffix across all of
   * them.
   */
  @NonNull
  public final ImageView camera1;

  @NonNull
  public final ImageView camera2;

  @NonNull
  public final ImageView camera3;

  /**
   * Typed AppCompatEditText, so the view with ID etRemark1 must be that class or a subclass; a
   * plain EditText there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etRemark1;

  @NonNull
  public final AppCompatEditText etRemark2;

  @NonNull
  public final AppCompatEditText etRemark3;

  /**
   * The llDetails views are held as LinearLayout, and the same class rule applies to them.
   */
  @NonNull
  public final LinearLayout llDetails1;

  @NonNull
  public final LinearLayout llDetails2;

  @NonNull
  public final LinearLayout llDetails3;

  @NonNull
  public final RadioButton rbNa1;

  @NonNull
  public final RadioButton rbNa2;

  @NonNull
  public final RadioButton rbNa3;

  @NonNull
  public final RadioButton rbNo1;

  @NonNull
  public final RadioButton rbNo2;

  @NonNull
  public final RadioButton rbNo3;

  @NonNull
  public final RadioButton rbYes1;

  @NonNull
  public final RadioButton rbYes2;

  @NonNull
  public final RadioButton rbYes3;

  @NonNull
  public final RadioGroup rgStatus1;

  @NonNull
  public final RadioGroup rgStatus2;

  @NonNull
  public final RadioGroup rgStatus3;

  /**
   * Typed Button: any Button subclass still binds, but a widget of another class fails the
   * assignment in bind.
   */
  @NonNull
  public final Button submit;

  /**
   * The nine AppCompatTextView fields from tvCreateDate to tvTaskName are all required; none of
   * them may be absent from the layout.
   */
  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvHodName;

  @NonNull
  public final AppCompatTextView tvManagerName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTaskName;

  @NonNull
  public final ImageView viewImage1;

  @NonNull
  public final ImageView viewImage2;

  @NonNull
  public final ImageView viewImage3;

  private ActivityResourceEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView burgerMenu, @NonNull ImageView camera1, @NonNull ImageView camera2,
      @NonNull ImageView camera3, @NonNull AppCompatEditText etRemark1,
      @NonNull AppCompatEditText etRemark2, @NonNull AppCompatEditText etRemark3,
      @NonNull LinearLayout llDetails1, @NonNull LinearLayout llDetails2,
      @NonNull LinearLayout llDetails3, @NonNull RadioButton rbNa1, @NonNull RadioButton rbNa2,
      @NonNull RadioButton rbNa3, @NonNull RadioButton rbNo1, @NonNull RadioButton rbNo2,
      @NonNull RadioButton rbNo3, @NonNull RadioButton rbYes1, @NonNull RadioButton rbYes2,
      @NonNull RadioButton rbYes3, @NonNull RadioGroup rgStatus1, @NonNull RadioGroup rgStatus2,
      @NonNull RadioGroup rgStatus3, @NonNull Button submit, @NonNull AppCompatTextView tvCreateDate,
      @NonNull AppCompatTextView tvEndDate, @NonNull AppCompatTextView tvFrequency,
      @NonNull AppCompatTextView tvGroupName, @NonNull AppCompatTextView tvHodName,
      @NonNull AppCompatTextView tvManagerName, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvTaskName,
      @NonNull ImageView viewImage1, @NonNull ImageView viewImage2, @NonNull ImageView viewImage3) {
    this.rootView = rootView;
    this.burgerMenu = burgerMenu;
    this.camera1 = camera1;
    this.camera2 = camera2;
    this.camera3 = camera3;
    this.etRemark1 = etRemark1;
    this.etRemark2 = etRemark2;
    this.etRemark3 = etRemark3;
    this.llDetails1 = llDetails1;
    this.llDetails2 = llDetails2;
    this.llDetails3 = llDetails3;
    this.rbNa1 = rbNa1;
    this.rbNa2 = rbNa2;
    this.rbNa3 = rbNa3;
    this.rbNo1 = rbNo1;
    this.rbNo2 = rbNo2;
    this.rbNo3 = rbNo3;
    this.rbYes1 = rbYes1;
    this.rbYes2 = rbYes2;
    this.rbYes3 = rbYes3;
    this.rgStatus1 = rgStatus1;
    this.rgStatus2 = rgStatus2;
    this.rgStatus3 = rgStatus3;
    this.submit = submit;
    this.tvCreateDate = tvCreateDate;
    this.tvEndDate = tvEndDate;
    this.tvFrequency = tvFrequency;
    this.tvGroupName = tvGroupName;
    this.tvHodName = tvHodName;
    this.tvManagerName = tvManagerName;
    this.tvName = tvName;
    this.tvStartDate = tvStartDate;
    this.tvTaskName = tvTaskName;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
    this.viewImage3 = viewImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityResourceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens separately below, so the view returned
    // is the layout's own root, which bind needs for the cast and lookups. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_resource_entry, parent, false);
    // Passing attachToParent true with a null parent ends in NullPointerException on addView,
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the root was attached, the root stays in the parent even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Works on any already inflated root; it only searches under rootView and does not inflate
   * anything.
   */
  @NonNull
  public static ActivityResourceEntryBinding bind(@NonNull View rootView) {
    // On the first missing required view, report the ID of that view.
    int id;
    // Each break skips the return and lands on the throw below, with id holding the ID that was
    // just tried.
    missingId: {
      // id is set before each lookup so that it is current at every break. Setting it after the
      // lookup would report the previous view's ID.
      id = R.id.burger_menu;
      ImageView burgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (burgerMenu == null) {
        break missingId;
      }

      // Lookup order decides which view is reported. If camera2 and tvName are both absent, the
      // block breaks at camera2, the message names camera2, and tvName is never looked up.
      id = R.id.camera1;
      ImageView camera1 = ViewBindings.findChildViewById(rootView, id);
      if (camera1 == null) {
        break missingId;
      }

      id = R.id.camera2;
      ImageView camera2 = ViewBindings.findChildViewById(rootView, id);
      if (camera2 == null) {
        break missingId;
      }

      id = R.id.camera3;
      ImageView camera3 = ViewBindings.findChildViewById(rootView, id);
      if (camera3 == null) {
        break missingId;
      }

      // These constants come from the layout's view IDs, so renaming an ID in the layout means
      // changing both this constant and the matching field.
      id = R.id.etRemark1;
      AppCompatEditText etRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (etRemark1 == null) {
        break missingId;
      }

      id = R.id.etRemark2;
      AppCompatEditText etRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (etRemark2 == null) {
        break missingId;
      }

      id = R.id.etRemark3;
      AppCompatEditText etRemark3 = ViewBindings.findChildViewById(rootView, id);
      if (etRemark3 == null) {
        break missingId;
      }

      // The container is found by ID like the other views. The search does not check that the
      // etRemark or camera views sit inside these containers.
      id = R.id.llDetails1;
      LinearLayout llDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (llDetails1 == null) {
        break missingId;
      }

      id = R.id.llDetails2;
      LinearLayout llDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (llDetails2 == null) {
        break missingId;
      }

      id = R.id.llDetails3;
      LinearLayout llDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (llDetails3 == null) {
        break missingId;
      }

      // Each of the nine radio buttons must exist with its own ID. They are resolved by name
      // order, not by nesting, before the RadioGroups they may belong to.
      id = R.id.rbNa1;
      RadioButton rbNa1 = ViewBindings.findChildViewById(rootView, id);
      if (rbNa1 == null) {
        break missingId;
      }

      id = R.id.rbNa2;
      RadioButton rbNa2 = ViewBindings.findChildViewById(rootView, id);
      if (rbNa2 == null) {
        break missingId;
      }

      id = R.id.rbNa3;
      RadioButton rbNa3 = ViewBindings.findChildViewById(rootView, id);
      if (rbNa3 == null) {
        break missingId;
      }

      id = R.id.rbNo1;
      RadioButton rbNo1 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo1 == null) {
        break missingId;
      }

      id = R.id.rbNo2;
      RadioButton rbNo2 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo2 == null) {
        break missingId;
      }

      id = R.id.rbNo3;
      RadioButton rbNo3 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo3 == null) {
        break missingId;
      }

      id = R.id.rbYes1;
      RadioButton rbYes1 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes1 == null) {
        break missingId;
      }

      id = R.id.rbYes2;
      RadioButton rbYes2 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes2 == null) {
        break missingId;
      }

      id = R.id.rbYes3;
      RadioButton rbYes3 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes3 == null) {
        break missingId;
      }

      // Groups are resolved after the buttons, so a layout missing both rbNa1 and rgStatus1
      // reports rbNa1.
      id = R.id.rgStatus1;
      RadioGroup rgStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus1 == null) {
        break missingId;
      }

      id = R.id.rgStatus2;
      RadioGroup rgStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus2 == null) {
        break missingId;
      }

      id = R.id.rgStatus3;
      RadioGroup rgStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus3 == null) {
        break missingId;
      }

      // submit sits between the radio groups and the text views in the order, so a missing submit
      // hides any missing tv or viewImage ID.
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A layout that drops any one of the nine text views, for example tvHodName, fails binding
      // with that ID.
      id = R.id.tvCreateDate;
      AppCompatTextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvHodName;
      AppCompatTextView tvHodName = ViewBindings.findChildViewById(rootView, id);
      if (tvHodName == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      AppCompatTextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // viewImage1 to viewImage3 come last, so they are reported missing only when every other
      // view was found.
      id = R.id.viewImage1;
      ImageView viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.viewImage2;
      ImageView viewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage2 == null) {
        break missingId;
      }

      id = R.id.viewImage3;
      ImageView viewImage3 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage3 == null) {
        break missingId;
      }

      // This is reached only when all 35 lookups succeeded. A root that is not a LinearLayout
      // still throws ClassCastException here.
      return new ActivityResourceEntryBinding((LinearLayout) rootView, burgerMenu, camera1, camera2,
          camera3, etRemark1, etRemark2, etRemark3, llDetails1, llDetails2, llDetails3, rbNa1, rbNa2,
          rbNa3, rbNo1, rbNo2, rbNo3, rbYes1, rbYes2, rbYes3, rgStatus1, rgStatus2, rgStatus3, submit,
          tvCreateDate, tvEndDate, tvFrequency, tvGroupName, tvHodName, tvManagerName, tvName,
          tvStartDate, tvTaskName, viewImage1, viewImage2, viewImage3);
    }
    // getResourceName gives the full package:type/entry name for the numeric ID, and this string
    // is built only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch only other
    // exception types will not handle this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
