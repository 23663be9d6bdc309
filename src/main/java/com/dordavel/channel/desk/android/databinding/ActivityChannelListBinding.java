/*
 * Binds the activity_channel_list layout, a LinearLayout root containing a Button, a FrameLayout,
 * a nested LinearLayout and a RecyclerView, into a typed holder. The inflate overloads build the
 * tree and call bind, which also accepts a root inflated elsewhere. bind searches the four
 * children in a fixed order and throws at the first absent one, so every field on a returned
 * instance is non-null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_channel_list.xml */
public final class ActivityChannelListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button button;

  public final FrameLayout frameContainer;

  /**
   * A LinearLayout found by its own ID, not the root; the root is reached through getRoot.
   */
  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind after all lookups succeed.
   */
  private ActivityChannelListBinding(LinearLayout rootView, Button button,
      FrameLayout frameContainer, LinearLayout contentLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityChannelListBinding inflate(LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityChannelListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added with addView only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityChannelListBinding bind(View rootView) {
    int id;
    // Checks run in order and stop at the first failure: if both the frame container and the
    // recycler view are missing, only the frame container is reported.
    missingId: {
      id = ViewIds.channel_list_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.channel_list_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // contentLayout is looked up by ID like the other children, unlike the root, which is taken
      // from the argument.
      id = ViewIds.channel_list_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element has
      // another type.
      return new ActivityChannelListBinding((LinearLayout) rootView, button, frameContainer,
          contentLayout, recyclerView);
    }
    // The ID left in id is resolved to a resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
