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
 * A view binding class for the layout "R.layout.item_parent"
 */
public final class ItemParentBinding implements ViewBinding {

  /**
   * The root of the layout. This is the same object as parentView, since bind casts the view
   * itself.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link LinearLayout#parent_view}
   */
  public final LinearLayout parentView;

  /**
   * The reference to { @link ImageView#image_indicator}
   */
  public final ImageView imageIndicator;

  /**
   * The reference to { @link TextView#txt_item}
   */
  public final TextView txtItem;

  /**
   * The parameter order is not the field order: imageIndicator comes before parentView. Only bind
   * calls this, and bind must pass the arguments in this order.
   */
  private ItemParentBinding(LinearLayout rootView, ImageView imageIndicator,
      LinearLayout parentView, TextView txtItem) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.imageIndicator = imageIndicator;
    this.txtItem = txtItem;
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
  public static ItemParentBinding inflate(LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are dropped.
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
  public static ItemParentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_parent, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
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
  public static ItemParentBinding bind(View view) {
    int id;

    // Checks run in this order, so when several views are missing only image_indicator, the first,
    // is reported.
    id = R.id.image_indicator;
    ImageView imageIndicator = ViewBindings.findChildViewById(view, id);
    if (imageIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Not a child lookup: parentView is the bound view itself. A non-LinearLayout root throws
    // ClassCastException here, after image_indicator has been checked.
    LinearLayout parentView = (LinearLayout) view;

    id = R.id.txt_item;
    TextView txtItem = ViewBindings.findChildViewById(view, id);
    if (txtItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new ItemParentBinding((LinearLayout) view, imageIndicator, parentView, txtItem);
  }
}
