/*
 * Binds fragment_form, whose root is a ScrollView, to three children found by id, plus the root
 * itself under the name scrollview. inflate builds the tree and passes it to bind. bind resolves
 * ll_recylerview_form, recylerview_form and rel_bg_layout in order and throws naming the first
 * missing one, so a returned binding has no null field.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llRecylerviewForm;

  @NonNull
  public final RecyclerView recylerviewForm;

  @NonNull
  public final RelativeLayout relBgLayout;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ScrollView scrollview;

  private FragmentFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llRecylerviewForm, @NonNull RecyclerView recylerviewForm,
      @NonNull RelativeLayout relBgLayout, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.llRecylerviewForm = llRecylerviewForm;
    this.recylerviewForm = recylerviewForm;
    this.relBgLayout = relBgLayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root stays unattached.
   */
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below only when attachToParent is true; parent otherwise just
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with rel_bg_layout absent, the third check breaks with id set to R.id.rel_bg_layout,
   * and that name goes into the exception.
   */
  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ll_recylerview_form;
      LinearLayout llRecylerviewForm = ViewBindings.findChildViewById(rootView, id);
      if (llRecylerviewForm == null) {
        break missingId;
      }

      id = R.id.recylerview_form;
      RecyclerView recylerviewForm = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewForm == null) {
        break missingId;
      }

      id = R.id.rel_bg_layout;
      RelativeLayout relBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (relBgLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot reach the error branch; a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView scrollview = (ScrollView) rootView;

      return new FragmentFormBinding((ScrollView) rootView, llRecylerviewForm, recylerviewForm,
          relBgLayout, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
