/*
 * Binds a single image view inside a LinearLayout root. Every instance, including one made through
 * inflate, is built by bind. bind throws instead of returning when the image is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewUserChatListEmptyBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  private final LinearLayout rootView;

  private ViewUserChatListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserChatListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserChatListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached by the inflater, so the
    // method can bind the root itself. It is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.viewUserChatListEmpty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserChatListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so any failure here always reports userChatListEmptyImage.
    missingId: {
      id = ViewIds.userChatListEmptyImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new ViewUserChatListEmptyBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
