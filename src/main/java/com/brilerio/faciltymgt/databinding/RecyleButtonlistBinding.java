/*
 * Wraps the recyle_buttonlist layout, which consists of a single RecyclerView, so getRoot and
 * recyclerviewButtons return the same object. Both inflate overloads end in bind, and bind can
 * also take a view inflated elsewhere.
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

public final class RecyleButtonlistBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerviewButtons;

  private RecyleButtonlistBinding(@NonNull RecyclerView rootView,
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
  public static RecyleButtonlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyleButtonlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyle_buttonlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyleButtonlistBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast. Any other view that is
    // not a RecyclerView fails at the cast with ClassCastException, so a successful bind always
    // holds a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerviewButtons = (RecyclerView) rootView;

    return new RecyleButtonlistBinding((RecyclerView) rootView, recyclerviewButtons);
  }
}
