package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.no_item_layout"
 */
public final class NoItemLayoutBinding implements ViewBinding {

  /**
   * The root is a ConstraintLayout and the only view this binding exposes, with no child fields.
   */
  private final ConstraintLayout rootView;

  private NoItemLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link this} from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater object that can be used to inflate the resource.
   * @return The new instance of {@link this} for the given LayoutInflater.
   */
  public static NoItemLayoutBinding inflate(LayoutInflater inflater) {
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
  public static NoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.no_item_layout, parent, false);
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
  public static NoItemLayoutBinding bind(View view) {
    // No child lookup touches view, and casting null succeeds in Java, so without this a binding
    // with a null root would be returned.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than ConstraintLayout throws ClassCastException.
    return new NoItemLayoutBinding((ConstraintLayout) view);
  }
}
