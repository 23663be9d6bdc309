/*
 * Wraps holder_recent_chats_header, a layout that is just one AppCompatTextView, so headerText and
 * getRoot() return the same object. inflate builds the view, and bind only null-checks and casts
 * it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderRecentChatsHeaderBinding implements ViewBinding {
  public final AppCompatTextView headerText;

  private final AppCompatTextView root;

  private HolderRecentChatsHeaderBinding(AppCompatTextView rootView,
      AppCompatTextView headerText) {
    this.root = rootView;
    this.headerText = headerText;
  }

  @Override
  public AppCompatTextView getRoot() {
    return root;
  }

  public static HolderRecentChatsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderRecentChatsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters. The addView
    // below attaches it and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.holder_recent_chats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderRecentChatsHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    AppCompatTextView headerText = (AppCompatTextView) rootView;

    return new HolderRecentChatsHeaderBinding((AppCompatTextView) rootView, headerText);
  }
}
