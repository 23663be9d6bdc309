/*
 * A tab of the lounge's tab bar: its icon and name, an unread dot and an alert count.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * Binding for the tab item layout: bind looks up its four child views once and keeps them as
 * fields, and both inflate overloads end in bind.
 */
public final class ChViewLoungeNavigationTabItemBinding implements ViewBinding {
  /**
   * Root is private and reached through getRoot; its type is ChFrameLayout because bind casts the
   * given view to it.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChImageView chImageTabItem;

  @NonNull
  public final ChTextView chTextTabItem;

  @NonNull
  public final ChImageView chImageUnread;

  @NonNull
  public final ChTextView chTextAlert;

  private ChViewLoungeNavigationTabItemBinding(@NonNull ChFrameLayout rootView, @NonNull ChImageView chImageTabItem, @NonNull ChTextView chTextTabItem, @NonNull ChImageView chImageUnread, @NonNull ChTextView chTextAlert) {
    this.rootView = rootView;
    this.chImageTabItem = chImageTabItem;
    this.chTextTabItem = chTextTabItem;
    this.chImageUnread = chImageUnread;
    this.chTextAlert = chTextAlert;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout parameters can be generated, and the inflater is never told
    // to attach; the view is added by hand so that bind receives the layout's root rather than the
    // parent. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw below names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block past the return; lookups run in a fixed order, so
    // the first missing view is the one reported.
    missingId: {
      id = R.id.ch_imageTabItem;
      ChImageView chImageTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chImageTabItem == null) {
        break missingId;
      }

      id = R.id.ch_textTabItem;
      ChTextView chTextTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chTextTabItem == null) {
        break missingId;
      }

      id = R.id.ch_imageUnread;
      ChImageView chImageUnread = ViewBindings.findChildViewById(rootView, id);
      if (chImageUnread == null) {
        break missingId;
      }

      id = R.id.ch_textAlert;
      ChTextView chTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlert == null) {
        break missingId;
      }

      return new ChViewLoungeNavigationTabItemBinding((ChFrameLayout) rootView, chImageTabItem, chTextTabItem, chImageUnread, chTextAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
