/*
 * Binds a badge layout whose root is a BorderLayout, exposing an icon, a content ConstraintLayout,
 * the root again as badgeLayout, and a label. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks each child in order and builds the holder with the root passed
 * twice.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentMondrianBadgeBinding implements ViewBinding {
  @NonNull
  private final BorderLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds the same object as rootView, so state set through it is visible through getRoot.
   */
  @NonNull
  public final BorderLayout badgeLayout;

  @NonNull
  public final AppCompatTextView label;

  private ComponentMondrianBadgeBinding(@NonNull BorderLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout content,
      @NonNull BorderLayout badgeLayout, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.badgeLayout = badgeLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public BorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMondrianBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMondrianBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the badge root. The parent only supplies layout
    // params, and attaching below needs it to be non-null.
    View root = inflater.inflate(LayoutIds.component_mondrian_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMondrianBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required child that is missing.
    missingId:
    {
      id = ViewIds.badge_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root doubles as badgeLayout. The cast comes after the icon and content checks, so a
      // child missing there is reported before a wrong root type throws ClassCastException.
      BorderLayout badgeLayout = (BorderLayout) rootView;

      id = ViewIds.badge_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // badgeLayout is passed as both rootView and badgeLayout, so both fields point at one view.
      return new ComponentMondrianBadgeBinding(badgeLayout, icon, content, badgeLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
