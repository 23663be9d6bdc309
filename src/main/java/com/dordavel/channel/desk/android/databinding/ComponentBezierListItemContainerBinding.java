/*
 * Binds the list item container component layout: a LinearLayout root holding three linear
 * layouts, two frames and a ConstraintLayout. bind looks up those six by id in order and throws on
 * the first absent one. containerLayout is not looked up; it is the root itself. inflate creates
 * the tree, optionally attaches it, then calls bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierListItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Looked up fifth, after both frames. It must be a ConstraintLayout, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Holds the same object as the root, so it is always present as long as the root is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Only bind calls this. rootView and containerLayout receive the same view.
   */
  private ComponentBezierListItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.constraintLayout = constraintLayout;
    this.thirdLayout = thirdLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBezierListItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBezierListItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does so only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.component_bezier_list_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBezierListItemContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. For example, if both layouts and frames exist but
    // list_item_constraint_layout is absent, the error names that id and list_item_third_layout is
    // never searched.
    missingId: {
      id = ViewIds.list_item_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.list_item_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.list_item_first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ViewIds.list_item_second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      // The only lookup of a non-linear, non-frame container. It sits between the frames and the
      // third layout in the search order.
      id = ViewIds.list_item_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.list_item_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // Taken by casting the root, not by id. A root of another type throws a ClassCastException
      // here, after all six lookups passed.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // The root is cast again for the rootView argument. It yields the same object as
      // containerLayout.
      return new ComponentBezierListItemContainerBinding((LinearLayout) rootView, firstLayout,
          secondLayout, firstFrame, secondFrame, constraintLayout, thirdLayout, containerLayout);
    }
    // The id left by the break is resolved to its resource name and used as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
