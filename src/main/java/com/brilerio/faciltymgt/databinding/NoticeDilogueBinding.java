/*
 * Wraps the notice_dilogue layout, a LinearLayout holding an OK button plus description and title
 * text views, in typed fields. Both inflate methods end in bind, which can also take a view
 * inflated elsewhere. An instance exists only after bind has found all three children, so the
 * fields are never null.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

public final class NoticeDilogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView noticeDesc;

  @NonNull
  public final TextView noticeTitle;

  private NoticeDilogueBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull TextView noticeDesc, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.noticeDesc = noticeDesc;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDilogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDilogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params yet still returns the inflated
    // root itself. Attaching is then done below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_dilogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDilogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view in the order
    // button, description, title. For example, a missing notice_desc reports that name even though
    // buttonOk was found.
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.notice_desc;
      TextView noticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new NoticeDilogueBinding((LinearLayout) rootView, buttonOk, noticeDesc, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
