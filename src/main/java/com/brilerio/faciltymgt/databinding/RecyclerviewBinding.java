/*
 * Holds the views of the recyclerview layout: a RelativeLayout root containing an ImageView, a
 * LinearLayout, a RecyclerView and a TextView. Each inflate overload inflates the layout and ends
 * in bind, which also accepts a view inflated elsewhere. bind resolves all four ids and only then
 * builds the binding, so none of the public fields is null.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class RecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noItemsImg;

  @NonNull
  public final LinearLayout noItemsView;

  @NonNull
  public final RecyclerView recylerviewForm;

  @NonNull
  public final TextView txtMsg;

  private RecyclerviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noItemsImg,
      @NonNull LinearLayout noItemsView, @NonNull RecyclerView recylerviewForm,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.noItemsImg = noItemsImg;
    this.noItemsView = noItemsView;
    this.recylerviewForm = recylerviewForm;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout params while returning the
    // inflated root. addView attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order no_items_img, no_items_view, recylerview_form, txt_msg, and each
    // writes id before searching, so a break leaves id on the first one missing. With the image
    // and the LinearLayout found but no RecyclerView, the exception names recylerview_form.
    missingId: {
      id = R.id.no_items_img;
      ImageView noItemsImg = ViewBindings.findChildViewById(rootView, id);
      if (noItemsImg == null) {
        break missingId;
      }

      id = R.id.no_items_view;
      LinearLayout noItemsView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsView == null) {
        break missingId;
      }

      id = R.id.recylerview_form;
      RecyclerView recylerviewForm = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewForm == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new RecyclerviewBinding((RelativeLayout) rootView, noItemsImg, noItemsView,
          recylerviewForm, txtMsg);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
