/*
 * Wraps the item_emoji_select_header layout, whose root is a single AppCompatTextView with no
 * children, so titleView and getRoot return the same view. inflate builds the view and passes it
 * to bind, which needs no id lookup.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ItemEmojiSelectHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleView;

  private ItemEmojiSelectHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_emoji_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiSelectHeaderBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing id to report, so the only check is for a null root,
    // which throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AppCompatTextView.
    AppCompatTextView titleView = (AppCompatTextView) rootView;

    return new ItemEmojiSelectHeaderBinding((AppCompatTextView) rootView, titleView);
  }
}
