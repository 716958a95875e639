/*
 * Wraps the layout fragment_bottom_sheet_mdcombo and exposes six of its child views as typed final
 * fields. A caller gets an instance from inflate, which builds the view tree and hands it to bind,
 * or calls bind directly on a tree that already exists. bind checks the six children in a fixed
 * order. It either returns a binding with every field set or throws before any instance is
 * created, so a returned object never holds a null field.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class FragmentBottomSheetMdcomboBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it, and bind fills it by casting the given root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relButtons;

  @NonNull
  public final TextView txtFieldName;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private FragmentBottomSheetMdcomboBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull AppCompatEditText etSearch,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relButtons,
      @NonNull TextView txtFieldName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etSearch = etSearch;
    this.recyclerview = recyclerview;
    this.relButtons = relButtons;
    this.txtFieldName = txtFieldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, so the root gets no container layout parameters
   * and is attached nowhere.
   */
  @NonNull
  public static FragmentBottomSheetMdcomboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMdcomboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root's layout attributes resolve against it;
    // attaching happens in the addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_mdcombo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_ok is absent, id still holds R.id.btn_ok at the break, so the exception names
   * that resource, and et_search and the later ids are never looked up.
   */
  @NonNull
  public static FragmentBottomSheetMdcomboBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_buttons;
      RelativeLayout relButtons = ViewBindings.findChildViewById(rootView, id);
      if (relButtons == null) {
        break missingId;
      }

      id = R.id.txt_field_name;
      TextView txtFieldName = ViewBindings.findChildViewById(rootView, id);
      if (txtFieldName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentBottomSheetMdcomboBinding((LinearLayout) rootView, btnCancel, btnOk,
          etSearch, recyclerview, relButtons, txtFieldName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
