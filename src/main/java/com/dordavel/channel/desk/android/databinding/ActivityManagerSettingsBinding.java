/*
 * Gives typed access to the views of the activity_manager_settings layout, rooted in a
 * LoadWrapperLayout. inflate builds the tree and hands its root to bind. bind finds five required
 * descendants: an avatar, three description items and an icon item. It then builds the holder,
 * exposing the root both as getRoot and as loadWrapper. If a child is absent, it throws a
 * NullPointerException naming the first absent ID.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.DescriptionActionItemView;
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityManagerSettingsBinding implements ViewBinding {
  @NonNull
  private final LoadWrapperLayout root;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final DescriptionActionItemView firstDescriptionItem;

  @NonNull
  public final IconActionItemView iconActionItem;

  @NonNull
  public final DescriptionActionItemView secondDescriptionItem;

  @NonNull
  public final DescriptionActionItemView thirdDescriptionItem;

  /**
   * The same object as root. It is taken from the root view rather than looked up, so it cannot be
   * the ID reported as missing.
   */
  @NonNull
  public final LoadWrapperLayout loadWrapper;

  private ActivityManagerSettingsBinding(@NonNull LoadWrapperLayout rootView,
      @NonNull Avatar avatar, @NonNull DescriptionActionItemView firstDescriptionItem,
      @NonNull IconActionItemView iconActionItem,
      @NonNull DescriptionActionItemView secondDescriptionItem,
      @NonNull DescriptionActionItemView thirdDescriptionItem,
      @NonNull LoadWrapperLayout loadWrapper) {
    this.root = rootView;
    this.avatar = avatar;
    this.firstDescriptionItem = firstDescriptionItem;
    this.iconActionItem = iconActionItem;
    this.secondDescriptionItem = secondDescriptionItem;
    this.thirdDescriptionItem = thirdDescriptionItem;
    this.loadWrapper = loadWrapper;
  }

  @Override
  @NonNull
  public LoadWrapperLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so the returned view is always the layout
    // root and bind can cast it.
    View root = inflater.inflate(LayoutIds.activity_manager_settings, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      id = ViewIds.avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The three DescriptionActionItemView fields come from three distinct IDs checked in order
      // first, second, third, with the icon item looked up between the first and second.
      id = ViewIds.firstDescriptionItem;
      DescriptionActionItemView firstDescriptionItem =
          ViewBindings.findChildViewById(rootView, id);
      if (firstDescriptionItem == null) {
        break missingId;
      }

      id = ViewIds.iconActionItem;
      IconActionItemView iconActionItem = ViewBindings.findChildViewById(rootView, id);
      if (iconActionItem == null) {
        break missingId;
      }

      id = ViewIds.secondDescriptionItem;
      DescriptionActionItemView secondDescriptionItem =
          ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionItem == null) {
        break missingId;
      }

      id = ViewIds.thirdDescriptionItem;
      DescriptionActionItemView thirdDescriptionItem =
          ViewBindings.findChildViewById(rootView, id);
      if (thirdDescriptionItem == null) {
        break missingId;
      }

      // Taken directly from the root view after all lookups pass, so a root of the wrong type
      // surfaces as ClassCastException only when every child was found.
      LoadWrapperLayout loadWrapper = (LoadWrapperLayout) rootView;

      return new ActivityManagerSettingsBinding((LoadWrapperLayout) rootView, avatar,
          firstDescriptionItem, iconActionItem, secondDescriptionItem, thirdDescriptionItem,
          loadWrapper);
    }
    // id holds the last ID assigned before the break, so the message names exactly the child whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
