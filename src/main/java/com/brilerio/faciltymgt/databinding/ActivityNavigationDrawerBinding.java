/*
 * Binds the activity_navigation_drawer layout, whose root is a DrawerLayout, to typed fields. bind
 * casts the root first, then looks up frame, left_drawer, menu_content_frame, menu_title,
 * separator, server_image and tv_user_name in that order. It stops at the first id not found and
 * throws a NullPointerException that names it. The root is held as both rootView and drawerLayout,
 * so both fields refer to one view, and separator is typed as plain View, so any view class with
 * that id is accepted.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root; bind fills it with a cast, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView leftDrawer;

  @NonNull
  public final FrameLayout menuContentFrame;

  @NonNull
  public final RelativeLayout menuTitle;

  @NonNull
  public final View separator;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof package, so the view with the
   * server_image id must be of that class. Otherwise the cast implied by the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView serverImage;

  @NonNull
  public final TextView tvUserName;

  private ActivityNavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frame,
      @NonNull RecyclerView leftDrawer, @NonNull FrameLayout menuContentFrame,
      @NonNull RelativeLayout menuTitle, @NonNull View separator,
      @NonNull CircleImageView serverImage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frame = frame;
    this.leftDrawer = leftDrawer;
    this.menuContentFrame = menuContentFrame;
    this.menuTitle = menuTitle;
    this.separator = separator;
    this.serverImage = serverImage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup and outside the id checks, so a root that is not a
      // DrawerLayout throws ClassCastException even when every child id exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      RecyclerView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.menu_content_frame;
      FrameLayout menuContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (menuContentFrame == null) {
        break missingId;
      }

      id = R.id.menu_title;
      RelativeLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.server_image;
      CircleImageView serverImage = ViewBindings.findChildViewById(rootView, id);
      if (serverImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityNavigationDrawerBinding((DrawerLayout) rootView, drawerLayout, frame,
          leftDrawer, menuContentFrame, menuTitle, separator, serverImage, tvUserName);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
