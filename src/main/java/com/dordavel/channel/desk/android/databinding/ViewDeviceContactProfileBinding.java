/*
 * Inflates or wraps the view_device_contact_profile layout and keeps typed references to an
 * Avatar, three ProfileButtonView instances and two text views under a LinearLayout root. inflate
 * passes the new tree to bind. bind resolves the six ids in a fixed order and stops at the first
 * null lookup, throwing an exception that names it. A returned binding therefore always has all
 * six fields set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.custom.view.ProfileButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewDeviceContactProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Avatar avatar;

  /**
   * firstButton, secondButton and thirdButton are separate lookups of first_button, second_button
   * and third_button. A layout that drops one of them fails at bind rather than leaving a null
   * field.
   */
  public final ProfileButtonView firstButton;

  public final ProfileButtonView secondButton;

  public final ProfileButtonView thirdButton;

  public final AppCompatTextView nameText;

  public final AppCompatTextView detailText;

  private ViewDeviceContactProfileBinding(LinearLayout rootView, Avatar avatar,
      ProfileButtonView firstButton, ProfileButtonView secondButton,
      ProfileButtonView thirdButton, AppCompatTextView nameText,
      AppCompatTextView detailText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDeviceContactProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDeviceContactProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and attachment happens by addView before bind, so the root
    // already has its parent when the binding is built.
    View root = inflater.inflate(LayoutIds.view_device_contact_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDeviceContactProfileBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      // Checking order is avatar, the three buttons, then name and detail text. For example, a
      // layout missing both third_button and detail_text fails with third_button's name.
      id = ViewIds.device_contact_avatar;
      Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.first_button;
      ProfileButtonView firstButton = (ProfileButtonView) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      ProfileButtonView secondButton = (ProfileButtonView) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      ProfileButtonView thirdButton = (ProfileButtonView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // Uses the id device_contact_name_text, not a shared name id, so the name view must carry
      // exactly this id.
      id = ViewIds.device_contact_name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.detail_text;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewDeviceContactProfileBinding((LinearLayout) rootView, avatar, firstButton,
          secondButton, thirdButton, nameText, detailText);
    }
    // id is never left unset here, because every path into this line passes at least the avatar
    // assignment first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
