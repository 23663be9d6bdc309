/*
 * Inflates or wraps the view_ch_navigation layout and collects eleven typed references: label,
 * icon and badge views, five tab containers of two layout types, a count text and a divider.
 * inflate always passes the new tree to bind. bind resolves every id in a fixed order and either
 * builds the immutable binding or throws, naming the first id that could not be found. The root
 * itself is exposed only through getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewChNavigationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView labelText;

  public final AppCompatImageView iconImage;

  public final AppCompatImageView badgeImage;

  public final LinearLayout homeTab;

  public final FrameLayout chatTab;

  public final LinearLayout profileTab;

  public final LinearLayout settingsTab;

  public final FrameLayout moreTab;

  public final AppCompatTextView countText;

  /**
   * This field is typed as a plain View, so bind stores whatever view carries the divider id
   * without a cast.
   */
  public final View divider;

  private ViewChNavigationBinding(LinearLayout rootView,
      AppCompatTextView labelText, AppCompatImageView iconImage,
      AppCompatImageView badgeImage, LinearLayout homeTab,
      FrameLayout chatTab, LinearLayout profileTab,
      LinearLayout settingsTab, FrameLayout moreTab,
      AppCompatTextView countText, View divider) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.homeTab = homeTab;
    this.chatTab = chatTab;
    this.profileTab = profileTab;
    this.settingsTab = settingsTab;
    this.moreTab = moreTab;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachment is done
    // separately below. Because of this, a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.view_ch_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChNavigationBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null result, so the order decides which id
      // the error reports. For example, with both badge_image and divider absent, the exception
      // names badge_image.
      id = ViewIds.navigation_label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.badge_image;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.home_tab;
      // homeTab, profileTab and settingsTab are cast to LinearLayout, while chatTab and moreTab
      // are cast to FrameLayout. If a layout changes a tab's container type, the matching cast
      // throws ClassCastException.
      LinearLayout homeTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = ViewIds.chat_tab;
      FrameLayout chatTab = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatTab == null) {
        break missingId;
      }

      id = ViewIds.profile_tab;
      LinearLayout profileTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileTab == null) {
        break missingId;
      }

      id = ViewIds.settings_tab;
      LinearLayout settingsTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = ViewIds.more_tab;
      FrameLayout moreTab = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreTab == null) {
        break missingId;
      }

      id = ViewIds.count_text;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new ViewChNavigationBinding((LinearLayout) rootView, labelText, iconImage, badgeImage,
          homeTab, chatTab, profileTab, settingsTab, moreTab, countText, divider);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException, and that
    // exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
