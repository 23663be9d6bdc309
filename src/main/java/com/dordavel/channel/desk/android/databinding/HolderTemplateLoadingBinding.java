/*
 * Binds the holder_template_loading layout: a ShimmerFrameLayout root wrapping one required
 * SmoothCornerLayout child. inflate creates the tree and delegates to bind, which finds the child
 * by id. bind either returns a binding holding both views or throws an exception naming the
 * missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderTemplateLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The child found under the smooth_corner_layout id. It is distinct from the ShimmerFrameLayout
   * root that getRoot returns.
   */
  @NonNull
  public final SmoothCornerLayout smoothCornerLayout;

  private HolderTemplateLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull SmoothCornerLayout smoothCornerLayout) {
    this.rootView = rootView;
    this.smoothCornerLayout = smoothCornerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTemplateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTemplateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but does not attach. The addView below attaches
    // only when asked, and then the parent must be non-null.
    View root = inflater.inflate(LayoutIds.holder_template_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTemplateLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // If the lookup fails, control breaks to the exception with id still set to
    // smooth_corner_layout, so the message names that resource.
    missingId: {
      id = ViewIds.smooth_corner_layout;
      SmoothCornerLayout smoothCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smoothCornerLayout == null) {
        break missingId;
      }

      // Runs only after the child is found. A root that is not a ShimmerFrameLayout fails here
      // with ClassCastException.
      return new HolderTemplateLoadingBinding((ShimmerFrameLayout) rootView, smoothCornerLayout);
    }
    // Looks up the readable resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
