/*
 * Binds the avatar component layout: a FrameLayout root holding an avatar image, three nested
 * frames, a SmoothCornerLayout and a Status view. inflate builds the tree and optionally attaches
 * it before calling bind. bind finds the six children by id in a fixed order. It creates the
 * binding only when all six exist, and otherwise throws a NullPointerException that names the
 * first one missing. getRoot then returns the same FrameLayout that was bound.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.desk.android.component.mondrian.status.Status;
import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found first by bind, so when several views are missing and this is one of them, it is the one
   * named in the error.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final SmoothCornerLayout cornerLayout;

  @NonNull
  public final Status statusView;

  /**
   * Only bind calls this, once every lookup has succeeded, so all seven references are non-null
   * for the object's whole life.
   */
  private ComponentBezierAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame,
      @NonNull SmoothCornerLayout cornerLayout, @NonNull Status statusView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.cornerLayout = cornerLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBezierAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBezierAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does that only on request and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.component_bezier_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBezierAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. For example, if the image and first two
    // frames exist but avatar_third_frame is absent, the break leaves id as that frame's id and
    // the corner layout and status lookups are skipped.
    missingId: {
      id = ViewIds.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.avatar_first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ViewIds.avatar_second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = ViewIds.avatar_third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = ViewIds.avatar_corner_layout;
      SmoothCornerLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      // The status view is the last lookup, so a binding is built only if this one succeeds too.
      id = ViewIds.avatar_status_view;
      Status statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here. Any other root type throws a ClassCastException
      // after all lookups have passed.
      return new ComponentBezierAvatarBinding((FrameLayout) rootView, avatarImage, firstFrame,
          secondFrame, thirdFrame, cornerLayout, statusView);
    }
    // Converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
