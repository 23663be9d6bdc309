/*
 * Builds a holder of typed references into the view_ch_in_app_push layout: two Avatar views, three
 * text views and the LinearLayout root. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind looks up each id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id whose lookup came back null. All fields are
 * final, so a binding never changes after bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewChEldaDexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Avatar avatar;

  public final Avatar secondAvatar;

  /**
   * This is the same object as rootView, because bind takes it from the root cast rather than from
   * an id lookup.
   */
  public final LinearLayout contentLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView bodyText;

  private ViewChEldaDexBinding(LinearLayout rootView, Avatar avatar,
      Avatar secondAvatar, LinearLayout contentLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.secondAvatar = secondAvatar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChEldaDexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChEldaDexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. The optional addView happens before bind, so bind
    // sees the same tree in both cases.
    View root = inflater.inflate(LayoutIds.view_ch_in_app_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChEldaDexBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.in_app_push_avatar;
      Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.second_avatar;
      Avatar secondAvatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      // This view comes from the root itself, not from an id, so it can never be the missing view,
      // and id is left as it was.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.body_text;
      AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ViewChEldaDexBinding((LinearLayout) rootView, avatar, secondAvatar,
          contentLayout, titleText, subtitleText, bodyText);
    }
    // This is reached only by a break, and id is the last id assigned. For example, if both
    // avatars and title_text are found but subtitle_text's lookup is null, id holds subtitle_text
    // and body_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
