package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_form_edit_textarea"
 */
public final class ItemFormEditTextareaBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the view to LinearLayout, so a layout with any other
   * root type throws ClassCastException there.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link EditText#edit_text_area}
   */
  public final EditText editTextArea;

  private ItemFormEditTextareaBinding(LinearLayout rootView, EditText editTextArea) {
    this.rootView = rootView;
    this.editTextArea = editTextArea;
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
  public static ItemFormEditTextareaBinding inflate(LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no LayoutParams to become, and
    // nothing is attached.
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
  public static ItemFormEditTextareaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_form_edit_textarea, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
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
  public static ItemFormEditTextareaBinding bind(View view) {
    int id;

    id = R.id.edit_text_area;
    EditText editTextArea = ViewBindings.findChildViewById(view, id);
    if (editTextArea == null) {
      // The id is turned into its resource name only on this failure path, so the message names
      // the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new ItemFormEditTextareaBinding((LinearLayout) view, editTextArea);
  }
}
