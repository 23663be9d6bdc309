/*
 * Binds an avatar-group layout whose LinearLayout root holds an avatar inside a frame and a count
 * text. inflate builds the tree and passes it to bind. bind finds each child by id, in a fixed
 * order, and stores it in a final field. getRoot returns the root. Any absent child makes bind
 * throw with that child's id, so a constructed binding has every field set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewAvatarGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  /**
   * frameAvatar and avatar are looked up separately, each by its own id, under the same root.
   */
  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final AppCompatTextView tvCount;

  private ViewAvatarGroupBinding(@NonNull LinearLayout rootView, @NonNull Avatar avatar,
      @NonNull FrameLayout frameAvatar, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frameAvatar = frameAvatar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container LayoutParams are made and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, with attachToRoot false. The explicit addView
    // below keeps bind running on the inflated root.
    View root = inflater.inflate(LayoutIds.view_avatar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so after a break it is the id of the first null view,
    // checked in the order avatar, frameAvatar, tvCount.
    missingId: {
      id = ViewIds.avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.frameAvatar;
      FrameLayout frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = ViewIds.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type is noticed.
      return new ViewAvatarGroupBinding((LinearLayout) rootView, avatar, frameAvatar, tvCount);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
