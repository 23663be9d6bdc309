/*
 * Wraps holder_search_device_contact, a ListItemContainer root with an avatar, an icon, and
 * primary and secondary text views, all required. bind finds them by ID in that order and
 * constructs the binding only if all four exist. Otherwise it throws, naming the first one absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderSearchDeviceContactBinding implements ViewBinding {
  public final Avatar avatar;

  public final AppCompatImageView icon;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  private final ListItemContainer root;

  private HolderSearchDeviceContactBinding(ListItemContainer rootView,
      Avatar avatar, AppCompatImageView icon,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    this.root = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public ListItemContainer getRoot() {
    return root;
  }

  public static HolderSearchDeviceContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderSearchDeviceContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout parameters from it without attaching. The addView
    // below attaches the view and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.holder_search_device_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSearchDeviceContactBinding bind(View rootView) {
    int id;
    // Because id is assigned before each search, a break carries the failing ID out of the block.
    // With the avatar present and the icon missing, the message names search_device_contact_icon.
    missingId: {
      id = ViewIds.search_device_contact_avatar;
      Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.search_device_contact_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.search_device_contact_primary_text;
      AppCompatTextView primaryText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.search_device_contact_secondary_text;
      AppCompatTextView secondaryText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to ListItemContainer only once every child is found. A wrongly typed root
      // therefore throws ClassCastException instead of the missing-view error.
      return new HolderSearchDeviceContactBinding((ListItemContainer) rootView, avatar, icon,
          primaryText, secondaryText);
    }
    // Runs only after a break, converting the stored numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
