package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_tabs"
 */
public final class ItemTabsBinding implements ViewBinding {

  /**
   * bind casts the root to LinearLayout. This is a different view from llTab, which is found as a
   * child.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link LinearLayout#ll_tab}
   */
  public final LinearLayout llTab;

  /**
   * The reference to { @link AppCompatTextView#tv_tab_name}
   */
  public final AppCompatTextView tvTabName;

  /**
   * llTab and rootView share a type, so swapping them here would compile unnoticed.
   */
  private ItemTabsBinding(LinearLayout rootView, LinearLayout llTab, AppCompatTextView tvTabName) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabName = tvTabName;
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
  public static ItemTabsBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored.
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
  public static ItemTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_tabs, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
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
  public static ItemTabsBinding bind(View view) {
    int id;

    id = R.id.ll_tab;
    // llTab comes from a child lookup rather than a cast of the root, so it refers to a view
    // inside the root.
    LinearLayout llTab = ViewBindings.findChildViewById(view, id);
    if (llTab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.tv_tab_name;
    // The result is cast to AppCompatTextView. A view of another type with this id throws
    // ClassCastException.
    AppCompatTextView tvTabName = ViewBindings.findChildViewById(view, id);
    if (tvTabName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new ItemTabsBinding((LinearLayout) view, llTab, tvTabName);
  }
}
