/*
 * Binds the view_profile_top layout: a LinearLayout root with an Avatar, two Badges, four
 * ProfileButtonView buttons, top and bottom icons, an actions container, a details container and
 * three text views for name, title and subtitle. inflate builds the tree and calls bind. bind
 * resolves all fourteen children by id in a fixed sequence and constructs the binding only when
 * none is missing. Callers use the public fields directly; the class holds no other state and adds
 * no behavior beyond lookup.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.custom.view.ProfileButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewProfileTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final Badge badge;

  /**
   * secondaryBadge has the same Badge type as badge but its own id. Swapping the two ids in the
   * layout would swap these fields without any error.
   */
  @NonNull
  public final Badge secondaryBadge;

  /**
   * Each of the four buttons is looked up by its own id, independent of the actions container or
   * any other field. Each one must exist by itself.
   */
  @NonNull
  public final ProfileButtonView firstButton;

  @NonNull
  public final ProfileButtonView secondButton;

  @NonNull
  public final ProfileButtonView thirdButton;

  @NonNull
  public final ProfileButtonView fourthButton;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  /**
   * bind only checks that actions and details exist under their ids and exposes them as
   * containers.
   */
  @NonNull
  public final LinearLayoutCompat actions;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Every child is resolved before this constructor is called. Because it is private, instances
   * come only from bind, which passes no null argument.
   */
  private ViewProfileTopBinding(@NonNull LinearLayout rootView, @NonNull Avatar avatar,
      @NonNull Badge badge, @NonNull Badge secondaryBadge, @NonNull ProfileButtonView firstButton,
      @NonNull ProfileButtonView secondButton, @NonNull ProfileButtonView thirdButton,
      @NonNull ProfileButtonView fourthButton, @NonNull AppCompatImageView topIcon,
      @NonNull AppCompatImageView bottomIcon, @NonNull LinearLayoutCompat actions,
      @NonNull LinearLayout details, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.secondaryBadge = secondaryBadge;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.actions = actions;
    this.details = details;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so inflate returns the profile top root
    // itself. Attaching to a non-null parent is then done by addView.
    View root = inflater.inflate(LayoutIds.view_profile_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileTopBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    // The lookup order matches the field order: avatar, badge, secondary badge, the four buttons,
    // top and bottom icon, actions, details, then the three texts. For example, a layout missing
    // both secondaryBadge and nameText reports profile_top_secondary_badge only. Once that is
    // fixed, profile_top_name_text surfaces on the next bind.
    missingId: {
      id = ViewIds.profile_top_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.profile_top_badge;
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.profile_top_secondary_badge;
      Badge secondaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadge == null) {
        break missingId;
      }

      id = ViewIds.profile_top_first_button;
      // findChildViewById returns the found view cast to the declared type at this assignment. A
      // view with this id that is not a ProfileButtonView throws ClassCastException instead of
      // breaking out.
      ProfileButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.profile_top_second_button;
      ProfileButtonView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.profile_top_third_button;
      ProfileButtonView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.profile_top_fourth_button;
      ProfileButtonView fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.profile_top_top_icon;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = ViewIds.profile_top_bottom_icon;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ViewIds.profile_top_actions;
      LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = ViewIds.profile_top_details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = ViewIds.profile_top_name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.profile_top_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.profile_top_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so swapping them would still compile but bind the wrong views.
      return new ViewProfileTopBinding((LinearLayout) rootView, avatar, badge, secondaryBadge,
          firstButton, secondButton, thirdButton, fourthButton, topIcon, bottomIcon, actions,
          details, nameText, titleText, subtitleText);
    }
    // getResourceName gives the full resource name of the first absent id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
