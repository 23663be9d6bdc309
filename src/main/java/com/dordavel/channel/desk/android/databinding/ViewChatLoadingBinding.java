/*
 * Wraps the view_chat_loading layout, whose root is a ShimmerFrameLayout, and holds no child
 * references. inflate builds the tree and optionally attaches it, and bind only checks and casts
 * the root.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ViewChatLoadingBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private ViewChatLoadingBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ViewChatLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChatLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChatLoadingBinding bind(View rootView) {
    // With no ids to look up there is no missing-view path, so a null root is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ViewChatLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
