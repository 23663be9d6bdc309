/*
 * Wraps the item_chat_clip_more_loader layout, a FrameLayout root holding one MoreLoaderView, and
 * gives typed access to both. inflate builds the tree and passes it to bind. bind resolves the
 * loader by id and fails with a NullPointerException naming the id if it is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.MoreLoaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemChatClipMoreLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MoreLoaderView moreLoader;

  private ItemChatClipMoreLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull MoreLoaderView moreLoader) {
    this.rootView = rootView;
    this.moreLoader = moreLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatClipMoreLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatClipMoreLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView call below does it, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_clip_more_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatClipMoreLoaderBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.chat_clip_more_loader;
      MoreLoaderView moreLoader = ViewBindings.findChildViewById(rootView, id);
      if (moreLoader == null) {
        break missingId;
      }

      // Reached only when the loader was found; casting the root to FrameLayout throws
      // ClassCastException if the layout root has another type.
      return new ItemChatClipMoreLoaderBinding((FrameLayout) rootView, moreLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
