/*
 * Binds a tag layout whose root is a BorderLayout to typed fields for a frame, a content
 * ConstraintLayout, the root again as tagLayout, and a label. The inflate overloads inflate the
 * layout and hand its root to bind. bind checks tag_frame, tag_content and tag_label in that order
 * and passes the root twice to the constructor.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentMondrianTagBinding implements ViewBinding {
  @NonNull
  private final BorderLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Same object as the private rootView, so state set on it also shows through getRoot.
   */
  @NonNull
  public final BorderLayout tagLayout;

  @NonNull
  public final AppCompatTextView label;

  private ComponentMondrianTagBinding(@NonNull BorderLayout rootView,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout content,
      @NonNull BorderLayout tagLayout, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.frame = frame;
    this.content = content;
    this.tagLayout = tagLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public BorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMondrianTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMondrianTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the tag root because attachToRoot is false. The parent only supplies layout params,
    // and attaching below needs it to be non-null.
    View root = inflater.inflate(LayoutIds.component_mondrian_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMondrianTagBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required child that is missing.
    missingId:
    {
      id = ViewIds.tag_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.tag_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast sits between the lookups. With tag_frame present and tag_content missing, the
      // NullPointerException comes first. With both present, a non-BorderLayout root throws
      // ClassCastException here before tag_label is checked.
      BorderLayout tagLayout = (BorderLayout) rootView;

      id = ViewIds.tag_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ComponentMondrianTagBinding(tagLayout, frame, content, tagLayout, label);
    }
    // id holds the one lookup that returned null, since each step sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
