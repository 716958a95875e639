/*
 * Binds the fragment_view_issue_mng layout, whose NestedScrollView root also fills the idNestedSV
 * field, to a TextView and a RecyclerView under it. bind casts the root first, then looks up the
 * two children in order and throws with the name of the first missing id. getRoot and idNestedSV
 * return the same object.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class FragmentViewIssueMngBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView idNestedSV;

  @NonNull
  public final TextView noIssue;

  @NonNull
  public final RecyclerView rvIssueMgList;

  private FragmentViewIssueMngBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView idNestedSV, @NonNull TextView noIssue,
      @NonNull RecyclerView rvIssueMgList) {
    this.rootView = rootView;
    this.idNestedSV = idNestedSV;
    this.noIssue = noIssue;
    this.rvIssueMgList = rvIssueMgList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewIssueMngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewIssueMngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_issue_mng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewIssueMngBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root view itself fills idNestedSV, so it is cast rather than searched for;
      // findChildViewById looks only below the root. The cast comes before any id is assigned, so
      // a wrong root type throws ClassCastException, not the missing-view error.
      NestedScrollView idNestedSV = (NestedScrollView) rootView;

      // Only the two child ids can reach the throw, because the root has no failure branch.
      id = R.id.no_issue;
      TextView noIssue = ViewBindings.findChildViewById(rootView, id);
      if (noIssue == null) {
        break missingId;
      }

      id = R.id.rv_issue_mg_list;
      RecyclerView rvIssueMgList = ViewBindings.findChildViewById(rootView, id);
      if (rvIssueMgList == null) {
        break missingId;
      }

      return new FragmentViewIssueMngBinding((NestedScrollView) rootView, idNestedSV, noIssue,
          rvIssueMgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
