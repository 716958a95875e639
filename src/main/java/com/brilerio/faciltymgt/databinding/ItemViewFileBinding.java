package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_view_file"
 */
public final class ItemViewFileBinding implements ViewBinding {

  /**
   * This binding's root is a CardView, not a LinearLayout, so getRoot returns CardView. A layout
   * with any other root fails the cast in bind.
   */
  private final CardView rootView;

  /**
   * The reference to { @link TextView#file_name}
   */
  public final TextView fileName;

  /**
   * The reference to { @link TextView#upload_time}
   */
  public final TextView uploadTime;

  /**
   * The reference to { @link TextView#user_name}
   */
  public final TextView userName;

  /**
   * Three TextView parameters: swapping fileName, uploadTime or userName compiles without error
   * but mislabels the fields. The order must match bind's call.
   */
  private ItemViewFileBinding(CardView rootView, TextView fileName, TextView uploadTime,
      TextView userName) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.uploadTime = uploadTime;
    this.userName = userName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link this} from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater object that can be used to inflate the resource.
   * @return The new instance of {@link this} for the given LayoutInflater.
   */
  public static ItemViewFileBinding inflate(LayoutInflater inflater) {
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
  public static ItemViewFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached so the returned view is the card root, not the parent.
    View root = inflater.inflate(R.layout.item_view_file, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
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
  public static ItemViewFileBinding bind(View view) {
    int id;

    // Checked in the order file_name, upload_time, user_name. Only the first missing one is
    // reported.
    id = R.id.file_name;
    TextView fileName = ViewBindings.findChildViewById(view, id);
    if (fileName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.upload_time;
    TextView uploadTime = ViewBindings.findChildViewById(view, id);
    if (uploadTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.user_name;
    TextView userName = ViewBindings.findChildViewById(view, id);
    if (userName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The root cast comes last, so a missing child is reported before a wrong root type.
    return new ItemViewFileBinding((CardView) view, fileName, uploadTime, userName);
  }
}
