/*
 * Binds the activity_avatar_viewer layout, a FrameLayout that holds a single PhotoView, into a
 * typed holder. inflate creates the tree and delegates to bind, which throws if the PhotoView is
 * absent, so the photoView field is never null on a returned instance.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dordavel.channel.desk.android.component.custom.photo_view.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_avatar_viewer.xml */
public final class ActivityAvatarViewerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PhotoView photoView;

  private ActivityAvatarViewerBinding(FrameLayout rootView,
      PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAvatarViewerBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is inflated standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAvatarViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is a separate addView step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.activity_avatar_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAvatarViewerBinding bind(View rootView) {
    int id;
    // With a single lookup, a break can only mean the photo view is missing, and id already holds
    // its ID.
    missingId: {
      id = ViewIds.avatar_viewer_photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ActivityAvatarViewerBinding((FrameLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
