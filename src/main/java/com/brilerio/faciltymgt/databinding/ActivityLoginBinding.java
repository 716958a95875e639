/*
 * Binds the login screen layout, activity_login, to typed fields. inflate reads the layout and
 * passes its root to bind, which looks up each required child by id in field order and hands the
 * results to the private constructor. The first id not found stops the search, and bind throws a
 * NullPointerException naming it, so a binding never holds a null field. The root must be a
 * RelativeLayout, and it is stored twice, as rootView and as rvLoginMainScreen.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final AppCompatButton btLoginOtp;

  @NonNull
  public final AppCompatButton btSignup;

  @NonNull
  public final CheckBox ckRememberme;

  @NonNull
  public final LinearLayout erpMobileNo;

  @NonNull
  public final EditText etLoginMobileNumber;

  @NonNull
  public final EditText etLoginMobileNumbererp;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * etOtp1 to etOtp4 are four separate lookups; a layout missing any one of them fails in bind
   * before a binding exists.
   */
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

  @NonNull
  public final LinearLayout lvLogin;

  @NonNull
  public final LinearLayout lvLoginOtp;

  @NonNull
  public final LinearLayout lvOtp;

  @NonNull
  public final LinearLayout lvSininSinup;

  /**
   * Not found by id: bind fills it with the root cast to RelativeLayout, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rvLoginMainScreen;

  @NonNull
  public final ImageView strLogin;

  @NonNull
  public final TextView txRememberme;

  @NonNull
  public final TextView txtForgPass;

  /**
   * Private, so a binding comes only from bind after every view has been found; it just stores the
   * references it is given.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btLogin,
      @NonNull AppCompatButton btLoginOtp, @NonNull AppCompatButton btSignup,
      @NonNull CheckBox ckRememberme, @NonNull LinearLayout erpMobileNo,
      @NonNull EditText etLoginMobileNumber, @NonNull EditText etLoginMobileNumbererp,
      @NonNull EditText etLoginPassword, @NonNull EditText etOtp1, @NonNull EditText etOtp2,
      @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull ImageView imageView9,
      @NonNull LinearLayout lvLogin, @NonNull LinearLayout lvLoginOtp, @NonNull LinearLayout lvOtp,
      @NonNull LinearLayout lvSininSinup, @NonNull RelativeLayout rvLoginMainScreen,
      @NonNull ImageView strLogin, @NonNull TextView txRememberme, @NonNull TextView txtForgPass) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btLoginOtp = btLoginOtp;
    this.btSignup = btSignup;
    this.ckRememberme = ckRememberme;
    this.erpMobileNo = erpMobileNo;
    this.etLoginMobileNumber = etLoginMobileNumber;
    this.etLoginMobileNumbererp = etLoginMobileNumbererp;
    this.etLoginPassword = etLoginPassword;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.imageView9 = imageView9;
    this.lvLogin = lvLogin;
    this.lvLoginOtp = lvLoginOtp;
    this.lvOtp = lvOtp;
    this.lvSininSinup = lvSininSinup;
    this.rvLoginMainScreen = rvLoginMainScreen;
    this.strLogin = strLogin;
    this.txRememberme = txRememberme;
    this.txtForgPass = txtForgPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's own
   * layout attributes are not applied until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attach false so that it only supplies the root's LayoutParams. The root
   * is then added by hand when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the activity_login ids. A null lookup breaks out of the
   * labeled block to the throw, and a full pass returns from inside it. Example: if bt_login and
   * bt__login_otp are found but bt_signup is not, id still holds R.id.bt_signup, later ids are
   * never searched, and the message ends with id/bt_signup.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bt_login;
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt__login_otp;
      AppCompatButton btLoginOtp = ViewBindings.findChildViewById(rootView, id);
      if (btLoginOtp == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      AppCompatButton btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.ck_rememberme;
      CheckBox ckRememberme = ViewBindings.findChildViewById(rootView, id);
      if (ckRememberme == null) {
        break missingId;
      }

      id = R.id.erp_mobileNo;
      LinearLayout erpMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (erpMobileNo == null) {
        break missingId;
      }

      id = R.id.et_login_mobile_number;
      EditText etLoginMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_login_mobile_numbererp;
      EditText etLoginMobileNumbererp = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobileNumbererp == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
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

      id = R.id.lv_login;
      LinearLayout lvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lvLogin == null) {
        break missingId;
      }

      id = R.id.lv__login_otp;
      LinearLayout lvLoginOtp = ViewBindings.findChildViewById(rootView, id);
      if (lvLoginOtp == null) {
        break missingId;
      }

      id = R.id.lv_otp;
      LinearLayout lvOtp = ViewBindings.findChildViewById(rootView, id);
      if (lvOtp == null) {
        break missingId;
      }

      id = R.id.lv_sinin_sinup;
      LinearLayout lvSininSinup = ViewBindings.findChildViewById(rootView, id);
      if (lvSininSinup == null) {
        break missingId;
      }

      // This is a cast, not a lookup: if the layout root is not a RelativeLayout it throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rvLoginMainScreen = (RelativeLayout) rootView;

      id = R.id.str_login;
      ImageView strLogin = ViewBindings.findChildViewById(rootView, id);
      if (strLogin == null) {
        break missingId;
      }

      id = R.id.tx_rememberme;
      TextView txRememberme = ViewBindings.findChildViewById(rootView, id);
      if (txRememberme == null) {
        break missingId;
      }

      id = R.id.txt_forg_pass;
      TextView txtForgPass = ViewBindings.findChildViewById(rootView, id);
      if (txtForgPass == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btLogin, btLoginOtp, btSignup,
          ckRememberme, erpMobileNo, etLoginMobileNumber, etLoginMobileNumbererp, etLoginPassword,
          etOtp1, etOtp2, etOtp3, etOtp4, imageView9, lvLogin, lvLoginOtp, lvOtp, lvSininSinup,
          rvLoginMainScreen, strLogin, txRememberme, txtForgPass);
    }
    // Reached only by a break; getResourceName turns the failed numeric id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
