/*
 * Binds the recent-search item layout with an icon, a title, a subtitle and a content container.
 * inflate builds the view and calls bind. bind finds the icon, takes the root itself as content,
 * then finds title and subtitle, throwing on the first missing id. The returned binding therefore
 * holds non-null views, and content is always the root.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemSearchRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Not found by id. It is the root LinearLayout, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private ItemSearchRecentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout content, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView below does that when attachToParent
    // is true, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.item_search_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecentBinding bind(@NonNull View rootView) {
    // The lookup order is icon, title, subtitle. If title is missing, id equals
    // search_recent_title when the block is left, and subtitle is not searched.
    int  id = ViewIds.search_recent_icon;
    missingId: {
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The content container is the root view itself.
      LinearLayout content = (LinearLayout) rootView;

      // The root cast above has already happened. A root that is not a LinearLayout throws
      // ClassCastException before title is looked up.
      id = ViewIds.search_recent_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.search_recent_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when icon, title and subtitle were all found. rootView and content receive
      // the same object.
      return new ItemSearchRecentBinding((LinearLayout) rootView, icon, content, title, subtitle);
    }
    // getResourceName converts the last attempted id into a readable name for the error.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
