package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_form_spinner"
 */
public final class ItemFormSpinnerBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts it to LinearLayout, which fails with
   * ClassCastException for any other root type.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link Spinner#spinner}
   */
  public final Spinner spinner;

  private ItemFormSpinnerBinding(LinearLayout rootView, Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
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
  public static ItemFormSpinnerBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams.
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
  public static ItemFormSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent. Attaching is
    // done below.
    View root = inflater.inflate(R.layout.item_form_spinner, parent, false);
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
  public static ItemFormSpinnerBinding bind(View view) {
    int id;

    id = R.id.spinner;
    Spinner spinner = ViewBindings.findChildViewById(view, id);
    if (spinner == null) {
      // The reported name comes from the id that just failed, so it matches the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new ItemFormSpinnerBinding((LinearLayout) view, spinner);
  }
}
