/*
 * Binds the activity_otp layout, a RelativeLayout root, to typed fields for one button, four
 * EditTexts, an image, four LinearLayouts and one TextView. inflate passes the inflated root to
 * bind, which looks up the eleven ids in field order. It builds the binding through the private
 * constructor only when all of them are found. The first id not found ends the search, and bind
 * throws a NullPointerException whose message carries that id's resource name.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btOtp;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ImageView imageView9;

  /**
   * lvEd1 to lvEd4 are bound separately from etOtp1 to etOtp4, and this code does not link them.
   * Each one must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout lvEd1;

  @NonNull
  public final LinearLayout lvEd2;

  @NonNull
  public final LinearLayout lvEd3;

  @NonNull
  public final LinearLayout lvEd4;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Private and only stores references, so every non-null guarantee comes from the checks in bind.
   */
  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btOtp,
      @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
      @NonNull EditText etOtp4, @NonNull ImageView imageView9, @NonNull LinearLayout lvEd1,
      @NonNull LinearLayout lvEd2, @NonNull LinearLayout lvEd3, @NonNull LinearLayout lvEd4,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btOtp = btOtp;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.imageView9 = imageView9;
    this.lvEd1 = lvEd1;
    this.lvEd2 = lvEd2;
    this.lvEd3 = lvEd3;
    this.lvEd4 = lvEd4;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets its LayoutParams from parent. It
   * then adds the root by hand only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so a layout missing both et_otp3 and lv_ed2 reports et_otp3, the
   * earlier one, and lv_ed2 is never searched.
   */
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bt_otp;
      AppCompatButton btOtp = ViewBindings.findChildViewById(rootView, id);
      if (btOtp == null) {
        break missingId;
      }

      id = R.id.et_otp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.lv_ed1;
      LinearLayout lvEd1 = ViewBindings.findChildViewById(rootView, id);
      if (lvEd1 == null) {
        break missingId;
      }

      id = R.id.lv_ed2;
      LinearLayout lvEd2 = ViewBindings.findChildViewById(rootView, id);
      if (lvEd2 == null) {
        break missingId;
      }

      id = R.id.lv_ed3;
      LinearLayout lvEd3 = ViewBindings.findChildViewById(rootView, id);
      if (lvEd3 == null) {
        break missingId;
      }

      id = R.id.lv_ed4;
      LinearLayout lvEd4 = ViewBindings.findChildViewById(rootView, id);
      if (lvEd4 == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // Every local is non-null here. The root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ActivityOtpBinding((RelativeLayout) rootView, btOtp, etOtp1, etOtp2, etOtp3,
          etOtp4, imageView9, lvEd1, lvEd2, lvEd3, lvEd4, tvResendCode);
    }
    // Converts the numeric id left by the failed lookup into its name in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
