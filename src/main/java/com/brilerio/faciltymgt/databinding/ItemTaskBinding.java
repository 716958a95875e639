package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

/**
 * A view binding class for the layout "R.layout.item_task"
 */
public final class ItemTaskBinding implements ViewBinding {

  /**
   * Root of the layout. This is the same object as the root field, because bind casts the view
   * itself.
   */
  private final LinearLayout rootView;

  /**
   * The reference to { @link LinearLayout#root}
   */
  public final LinearLayout root;

  /**
   * The reference to { @link CardView#clBody}
   */
  public final CardView clBody;

  /**
   * The reference to { @link AppCompatTextView#tvDescription}
   */
  public final AppCompatTextView tvDescription;

  /**
   * The reference to { @link AppCompatTextView#tvFrequency}
   */
  public final AppCompatTextView tvFrequency;

  /**
   * The reference to { @link AppCompatTextView#tvName}
   */
  public final AppCompatTextView tvName;

  /**
   * The reference to { @link AppCompatTextView#tvStatus}
   */
  public final AppCompatTextView tvStatus;

  /**
   * The reference to { @link AppCompatTextView#tvStatusUpdated}
   */
  public final AppCompatTextView tvStatusUpdated;

  /**
   * Five AppCompatTextView parameters follow one another in the same order as bind's call.
   * Swapping any two still compiles but binds the wrong text views to the fields.
   */
  private ItemTaskBinding(LinearLayout rootView, CardView clBody, LinearLayout root,
      AppCompatTextView tvDescription, AppCompatTextView tvFrequency, AppCompatTextView tvName,
      AppCompatTextView tvStatus, AppCompatTextView tvStatusUpdated) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvFrequency = tvFrequency;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvStatusUpdated = tvStatusUpdated;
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
  public static ItemTaskBinding inflate(LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams.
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
  public static ItemTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.item_task, parent, false);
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
  public static ItemTaskBinding bind(View view) {
    int id;

    // Checks run clBody, tvDescription, tvFrequency, tvName, tvStatus, tvStatusUpdated. The first
    // missing one is thrown and the rest are never checked.
    id = R.id.clBody;
    // Assigning to CardView casts the found view. A view of another type with this id throws
    // ClassCastException.
    CardView clBody = ViewBindings.findChildViewById(view, id);
    if (clBody == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The root is cast, not looked up. A non-LinearLayout root throws ClassCastException here,
    // before any text view is checked.
    LinearLayout root = (LinearLayout) view;

    id = R.id.tvDescription;
    AppCompatTextView tvDescription = ViewBindings.findChildViewById(view, id);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.tvFrequency;
    AppCompatTextView tvFrequency = ViewBindings.findChildViewById(view, id);
    if (tvFrequency == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.tvName;
    AppCompatTextView tvName = ViewBindings.findChildViewById(view, id);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.tvStatus;
    AppCompatTextView tvStatus = ViewBindings.findChildViewById(view, id);
    if (tvStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    id = R.id.tvStatusUpdated;
    AppCompatTextView tvStatusUpdated = ViewBindings.findChildViewById(view, id);
    if (tvStatusUpdated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // rootView and root receive the same object.
    return new ItemTaskBinding((LinearLayout) view, clBody, root, tvDescription, tvFrequency, tvName,
        tvStatus, tvStatusUpdated);
  }
}
