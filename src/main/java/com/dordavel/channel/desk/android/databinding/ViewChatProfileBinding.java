/*
 * Inflates or wraps the view_chat_profile layout and holds typed references to an Avatar, a name
 * text and a SmoothCornerLayout under a LinearLayout root. inflate hands the new tree to bind.
 * bind either returns a binding with every field set or throws, naming the first of the three ids
 * it could not resolve.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewChatProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Avatar avatar;

  public final AppCompatTextView nameText;

  public final SmoothCornerLayout cornerLayout;

  private ViewChatProfileBinding(LinearLayout rootView, Avatar avatar,
      AppCompatTextView nameText, SmoothCornerLayout cornerLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.cornerLayout = cornerLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChatProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChatProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and then added manually if requested. A null parent
    // is fine only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.view_chat_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChatProfileBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups go avatar, then name, then corner layout. If both the avatar and the corner layout
      // are missing, only chat_profile_avatar is reported.
      id = ViewIds.chat_profile_avatar;
      Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.chat_profile_name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.corner_layout;
      // The casts run only on non-null results, but a found view of the wrong type still throws
      // ClassCastException before the null check.
      SmoothCornerLayout cornerLayout = (SmoothCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      return new ViewChatProfileBinding((LinearLayout) rootView, avatar, nameText, cornerLayout);
    }
    // id holds the id whose lookup just returned null, because every break comes right after the
    // assignment of the id it checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
