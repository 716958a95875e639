package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_vlist"
 */
public final class ItemVlistBinding implements ViewBinding {

  /**
   * The same object as linearLayout, because bind passes one view for both.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link LinearLayout}
   */
  public final LinearLayout linearLayout;

  private ItemVlistBinding(LinearLayout rootView, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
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
  public static ItemVlistBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped.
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
  public static ItemVlistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_vlist, parent, false);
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
   * @throws NullPointerException if {@code view} is null.
   */
  public static ItemVlistBinding bind(View view) {
    // There is no child lookup here to fail on null, and casting null succeeds in Java. Without
    // this check a binding with a null root would be built.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearLayout = (LinearLayout) view;

    // Both fields hold the same view. A non-LinearLayout root throws ClassCastException.
    return new ItemVlistBinding(linearLayout, linearLayout);
  }
}
