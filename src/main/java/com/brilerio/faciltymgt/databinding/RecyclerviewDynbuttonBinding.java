/*
 * Binds the recyclerview_dynbutton layout, whose root is itself a RecyclerView, so the root and
 * recyclerviewButtons refer to the same view. The inflate overloads inflate the layout and pass it
 * to bind. bind needs no id lookup; it only checks for null and casts.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilerio.faciltymgt.R;

public final class RecyclerviewDynbuttonBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerviewButtons;

  private RecyclerviewDynbuttonBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerviewButtons) {
    this.rootView = rootView;
    this.recyclerviewButtons = recyclerviewButtons;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDynbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDynbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_dynbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDynbuttonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerviewButtons = (RecyclerView) rootView;

    return new RecyclerviewDynbuttonBinding((RecyclerView) rootView, recyclerviewButtons);
  }
}
