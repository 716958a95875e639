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
 * A view binding class for the layout "R.layout.menu_image_picker"
 */
public final class MenuImagePickerBinding implements ViewBinding {

  /**
   * Root of the layout. bind casts it to LinearLayout, so any other root type throws
   * ClassCastException after the three lookups succeed.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link AppCompatTextView#camera}
   */
  public final AppCompatTextView camera;

  /**
   * The reference to { @link AppCompatTextView#cancel}
   */
  public final AppCompatTextView cancel;

  /**
   * The reference to { @link AppCompatTextView#gallery}
   */
  public final AppCompatTextView gallery;

  /**
   * The three AppCompatTextView parameters take the order camera, cancel, gallery. Swapping any
   * two compiles but binds the wrong view.
   */
  private MenuImagePickerBinding(LinearLayout rootView, AppCompatTextView camera,
      AppCompatTextView cancel, AppCompatTextView gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.gallery = gallery;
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
  public static MenuImagePickerBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes become no LayoutParams.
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
  public static MenuImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.menu_image_picker, parent, false);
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
  public static MenuImagePickerBinding bind(View view) {
    int id;

    // Lookups run camera, cancel, gallery. When several are missing, only the first is named.
    id = R.id.camera;
    // The found view is cast to AppCompatTextView. A view of another type with this id throws
    // ClassCastException.
    AppCompatTextView camera = ViewBindings.findChildViewById(view, id);
    if (camera == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.cancel;
    AppCompatTextView cancel = ViewBindings.findChildViewById(view, id);
    if (cancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.gallery;
    AppCompatTextView gallery = ViewBindings.findChildViewById(view, id);
    if (gallery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The root cast happens only after all three children are found.
    return new MenuImagePickerBinding((LinearLayout) view, camera, cancel, gallery);
  }
}
