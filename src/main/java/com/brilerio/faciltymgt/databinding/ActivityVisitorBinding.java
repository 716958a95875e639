/*
 * Binds the visitor layout: a LinearLayout root plus eleven child views, among them five
 * TextViews, two AppCompatButtons, an ImageView, a CircleImageView, a CardView and a nested
 * LinearLayout. inflate creates the view tree and passes it to bind, which fetches every child by
 * id in a fixed order and gives them to the private constructor. Any absent child aborts binding
 * with a NullPointerException naming the first missing id, so a returned object has every field
 * set.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVisitorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aName;

  @NonNull
  public final TextView approveBy;

  @NonNull
  public final AppCompatButton btAccept;

  @NonNull
  public final AppCompatButton btReject;

  @NonNull
  public final ImageView call;

  @NonNull
  public final CardView cvSpecialOffer;

  /**
   * A LinearLayout found among the root's descendants by the lv_permission id, so it is held
   * separately from rootView.
   */
  @NonNull
  public final LinearLayout lvPermission;

  @NonNull
  public final CircleImageView pimage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView vTime;

  @NonNull
  public final TextView wrongEntry;

  /**
   * Argument order must match the call in bind. Neighbouring parameters share types (five
   * TextViews, two AppCompatButtons), so a swap would still compile but bind the wrong views.
   */
  private ActivityVisitorBinding(@NonNull LinearLayout rootView, @NonNull TextView aName,
      @NonNull TextView approveBy, @NonNull AppCompatButton btAccept,
      @NonNull AppCompatButton btReject, @NonNull ImageView call, @NonNull CardView cvSpecialOffer,
      @NonNull LinearLayout lvPermission, @NonNull CircleImageView pimage,
      @NonNull TextView serviceName, @NonNull TextView vTime, @NonNull TextView wrongEntry) {
    this.rootView = rootView;
    this.aName = aName;
    this.approveBy = approveBy;
    this.btAccept = btAccept;
    this.btReject = btReject;
    this.call = call;
    this.cvSpecialOffer = cvSpecialOffer;
    this.lvPermission = lvPermission;
    this.pimage = pimage;
    this.serviceName = serviceName;
    this.vTime = vTime;
    this.wrongEntry = wrongEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; with attachToParent true it must be non-null, since
    // addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups run in field order and each failure breaks at once. For example, if both bt_reject
    // and wrong_entry are absent, only bt_reject is reported, because the lookups after it are
    // never reached.
    missingId: {
      id = R.id.a_name;
      TextView aName = ViewBindings.findChildViewById(rootView, id);
      if (aName == null) {
        break missingId;
      }

      id = R.id.approve_by;
      TextView approveBy = ViewBindings.findChildViewById(rootView, id);
      if (approveBy == null) {
        break missingId;
      }

      id = R.id.bt_accept;
      AppCompatButton btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_reject;
      AppCompatButton btReject = ViewBindings.findChildViewById(rootView, id);
      if (btReject == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cv_special_offer;
      CardView cvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (cvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.lv_permission;
      LinearLayout lvPermission = ViewBindings.findChildViewById(rootView, id);
      if (lvPermission == null) {
        break missingId;
      }

      id = R.id.pimage;
      CircleImageView pimage = ViewBindings.findChildViewById(rootView, id);
      if (pimage == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.v_time;
      TextView vTime = ViewBindings.findChildViewById(rootView, id);
      if (vTime == null) {
        break missingId;
      }

      id = R.id.wrong_entry;
      TextView wrongEntry = ViewBindings.findChildViewById(rootView, id);
      if (wrongEntry == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the cast assumes a
      // LinearLayout root and throws a ClassCastException for any other type.
      return new ActivityVisitorBinding((LinearLayout) rootView, aName, approveBy, btAccept,
          btReject, call, cvSpecialOffer, lvPermission, pimage, serviceName, vTime, wrongEntry);
    }
    // Only reached through a break; id still holds the failing id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
