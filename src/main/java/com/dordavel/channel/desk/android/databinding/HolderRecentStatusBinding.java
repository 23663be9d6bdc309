/*
 * Wraps holder_recent_status, a ListItemContainer root with three icons and two labels, all
 * required. inflate creates the tree and optionally attaches it. bind then finds each child by ID
 * in declaration order and builds the binding only if all five exist. The first absent child
 * aborts with an exception naming it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderRecentStatusBinding implements ViewBinding {
  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  private final ListItemContainer root;

  private HolderRecentStatusBinding(ListItemContainer rootView,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel) {
    this.root = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public ListItemContainer getRoot() {
    return root;
  }

  public static HolderRecentStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderRecentStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false takes its layout parameters but defers attachment to
    // the addView below. That call needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.holder_recent_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderRecentStatusBinding bind(View rootView) {
    int id;
    // Setting id before every lookup lets the code after the block report which view was missing.
    // With firstIcon and secondIcon present but thirdIcon absent, the message names
    // recent_status_third_icon and the labels are not searched.
    missingId: {
      id = ViewIds.recent_status_first_icon;
      AppCompatImageView firstIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.recent_status_second_icon;
      AppCompatImageView secondIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.recent_status_third_icon;
      AppCompatImageView thirdIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.recent_status_first_label;
      AppCompatTextView firstLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.recent_status_second_label;
      AppCompatTextView secondLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root of the wrong type
      // therefore surfaces as ClassCastException rather than as a missing-view error.
      return new HolderRecentStatusBinding((ListItemContainer) rootView, firstIcon, secondIcon,
          thirdIcon, firstLabel, secondLabel);
    }
    // Reached only by a break. The name lookup turns the stored numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
