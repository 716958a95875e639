/*
 * Binds R.layout.activity_profile, a LinearLayout root, to four EditText fields for address, email
 * ID, name and number. The inflate overloads produce the root and call bind. bind resolves the
 * four IDs in a fixed order and builds the binding only when all of them exist, so every field is
 * non-null once an instance is returned.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProfileAddress;

  @NonNull
  public final EditText etProfileEmailId;

  @NonNull
  public final EditText etProfileName;

  @NonNull
  public final EditText etProfileNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etProfileAddress, @NonNull EditText etProfileEmailId,
      @NonNull EditText etProfileName, @NonNull EditText etProfileNumber) {
    this.rootView = rootView;
    this.etProfileAddress = etProfileAddress;
    this.etProfileEmailId = etProfileEmailId;
    this.etProfileName = etProfileName;
    this.etProfileNumber = etProfileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root below instead, so the value passed to bind is
    // the layout root; passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On the first missing required view, report the ID of that view.
    int id;
    // Each break leaves id at the ID just tried. If et_profile_name and et_profile_number are both
    // absent, the block exits at the name lookup and the message names et_profile_name.
    missingId: {
      id = R.id.et_profile_address;
      EditText etProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (etProfileAddress == null) {
        break missingId;
      }

      id = R.id.et_profile_email_id;
      EditText etProfileEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etProfileEmailId == null) {
        break missingId;
      }

      id = R.id.et_profile_name;
      EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.et_profile_number;
      EditText etProfileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProfileNumber == null) {
        break missingId;
      }

      // A root whose class is not LinearLayout throws ClassCastException here.
      return new ActivityProfileBinding((LinearLayout) rootView, etProfileAddress, etProfileEmailId,
          etProfileName, etProfileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
