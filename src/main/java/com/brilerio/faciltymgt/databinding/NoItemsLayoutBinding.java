package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.no_items_layout"
 */
public final class NoItemsLayoutBinding implements ViewBinding {

  /**
   * Root of the layout. This is the same object as noItemsView, because bind casts the view
   * itself.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link LinearLayout#no_items_view}
   */
  public final LinearLayout noItemsView;

  /**
   * The reference to { @link ImageView#no_items_img}
   */
  public final ImageView noItemsImg;

  /**
   * The reference to { @link TextView#txt_msg}
   */
  public final TextView txtMsg;

  /**
   * Argument order differs from the field order: noItemsImg comes before noItemsView. This must
   * match the call in bind.
   */
  private NoItemsLayoutBinding(LinearLayout rootView, ImageView noItemsImg,
      LinearLayout noItemsView, TextView txtMsg) {
    this.rootView = rootView;
    this.noItemsView = noItemsView;
    this.noItemsImg = noItemsImg;
    this.txtMsg = txtMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link this} from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater object that can be used to inflate the resource.
   * @return The new instance of {@link this} for the given LayoutInflater.
   */
  public static NoItemsLayoutBinding inflate(LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link this} from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater object that can be used to inflate the resource.
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true),
   *   or else simply an object that provides a set of layout params values for root of the returned
   *   hierarchy (if attachToParent is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *   parent parameter? If false, parent is only used to create the correct subclass of LayoutParams
   *   for the root view in the XML.
   * @return The new instance of {@link this} for the given LayoutInflater.
   */
  public static NoItemsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.no_items_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a view binding for the root view {@code view}.
   *
   * @param view The root view of this binding.
   * @return New instance of this binding for the root view {@code view}.
   * @throws NullPointerException if the view does not contain a required child view.
   */
  public static NoItemsLayoutBinding bind(View view) {
    int id;

    // no_items_img is checked first. If it and txt_msg are both missing, only no_items_img is
    // reported.
    id = R.id.no_items_img;
    ImageView noItemsImg = ViewBindings.findChildViewById(view, id);
    if (noItemsImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The bound view itself, not a lookup by id. A non-LinearLayout root throws ClassCastException
    // here, before txt_msg is checked.
    LinearLayout noItemsView = (LinearLayout) view;

    id = R.id.txt_msg;
    TextView txtMsg = ViewBindings.findChildViewById(view, id);
    if (txtMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // rootView and noItemsView receive the same object.
    return new NoItemsLayoutBinding((LinearLayout) view, noItemsImg, noItemsView, txtMsg);
  }
}
