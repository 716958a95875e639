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
 * A view binding class for the layout "R.layout.menu_item"
 */
public final class MenuItemBinding implements ViewBinding {

  /**
   * Root of the layout. bind casts it to LinearLayout last, so a missing child is reported before
   * a wrong root type.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link ImageView#img_next}
   */
  public final ImageView imgNext;

  /**
   * The reference to { @link ImageView#img_scatter}
   */
  public final ImageView imgScatter;

  /**
   * The reference to { @link TextView#tv_menu_item}
   */
  public final TextView tvMenuItem;

  /**
   * imgNext and imgScatter are both ImageView. Swapping them here or in bind compiles but
   * exchanges the two fields.
   */
  private MenuItemBinding(LinearLayout rootView, ImageView imgNext, ImageView imgScatter,
      TextView tvMenuItem) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgScatter = imgScatter;
    this.tvMenuItem = tvMenuItem;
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
  public static MenuItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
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
  public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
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
  public static MenuItemBinding bind(View view) {
    int id;

    // Checked in the order img_next, img_scatter, tv_menu_item. Only the first missing view is
    // named in the exception.
    id = R.id.img_next;
    ImageView imgNext = ViewBindings.findChildViewById(view, id);
    if (imgNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.img_scatter;
    ImageView imgScatter = ViewBindings.findChildViewById(view, id);
    if (imgScatter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.tv_menu_item;
    // Assignment casts the found view to TextView. Another view type with this id throws
    // ClassCastException.
    TextView tvMenuItem = ViewBindings.findChildViewById(view, id);
    if (tvMenuItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new MenuItemBinding((LinearLayout) view, imgNext, imgScatter, tvMenuItem);
  }
}
