package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_recycler_button"
 */
public final class ItemRecyclerButtonBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * The reference to { @link LinearLayout#root}
   */
  public final LinearLayout root;

  /**
   * The reference to { @link Button#back}
   */
  public final Button back;

  /**
   * The reference to { @link Button#forward}
   */
  public final Button forward;

  /**
   * back and forward are both Button. Swapping them here or in bind would compile and silently
   * exchange the two handles.
   */
  private ItemRecyclerButtonBinding(LinearLayout rootView, Button back, Button forward,
      LinearLayout root) {
    this.rootView = rootView;
    this.back = back;
    this.forward = forward;
    this.root = root;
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
  public static ItemRecyclerButtonBinding inflate(LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes become no LayoutParams.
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
  public static ItemRecyclerButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_recycler_button, parent, false);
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
  public static ItemRecyclerButtonBinding bind(View view) {
    int id;

    // back is checked before forward. Only the first missing view is named, and later ones are not
    // checked.
    id = R.id.back;
    Button back = ViewBindings.findChildViewById(view, id);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.forward;
    Button forward = ViewBindings.findChildViewById(view, id);
    if (forward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The root field is the bound view itself, the same object as rootView, and not a lookup by
    // id. A wrong root type throws ClassCastException here.
    LinearLayout root = (LinearLayout) view;

    return new ItemRecyclerButtonBinding((LinearLayout) view, back, forward, root);
  }
}
