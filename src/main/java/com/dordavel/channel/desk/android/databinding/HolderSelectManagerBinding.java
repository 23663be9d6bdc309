/*
 * Wraps the view tree of the holder_select_manager layout and exposes its six required children as
 * typed final fields. Both inflate overloads create the tree and pass its root to bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is missing, so a binding
 * exists only when all six were found. The root is kept as a ListItemContainer and returned by
 * getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderSelectManagerBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final Badge badge;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HolderSelectManagerBinding(@NonNull ListItemContainer rootView, @NonNull Avatar avatar,
      @NonNull Badge badge, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView secondImageView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSelectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against a container, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is left to the addView
    // below, so a caller passing true for attachToParent must also pass a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_select_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSelectManagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the constructor and falls to the error path, with id still holding the last
    // id tried. For example, if avatar is found but badge is not, the message names the badge
    // resource.
    missingId: {
      id = ViewIds.avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.badge;
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.select_manager_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.select_manager_second_image_view;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.select_manager_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.select_manager_text_view2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ListItemContainer.
      return new HolderSelectManagerBinding((ListItemContainer) rootView, avatar, badge, imageView,
          secondImageView, textView, textView2);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
