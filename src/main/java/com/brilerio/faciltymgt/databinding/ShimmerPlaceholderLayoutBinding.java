/*
 * Maps the shimmer_placeholder_layout views to typed fields: a LinearLayout root, an ImageButton
 * and two TextViews. The parent field is the root itself, not a separate child. Both inflate
 * overloads inflate the layout and call bind, which can also be given a view inflated elsewhere.
 * bind returns a binding only when all three child ids resolve.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class ShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonAction;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView textView;

  private ShimmerPlaceholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonAction, @NonNull TextView editText, @NonNull LinearLayout parent,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.editText = editText;
    this.parent = parent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here is the method argument, not the field. It only supplies layout params, and
    // attaching happens below when requested, which then needs it to be non-null.
    View root = inflater.inflate(R.layout.shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order button_action, edit_text, text_view, and each sets id before
    // searching, so a break reports the first missing one.
    missingId: {
      id = R.id.button_action;
      ImageButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root doubles as the parent field, so it needs no lookup and id is left unchanged. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ShimmerPlaceholderLayoutBinding((LinearLayout) rootView, buttonAction, editText,
          parent, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
