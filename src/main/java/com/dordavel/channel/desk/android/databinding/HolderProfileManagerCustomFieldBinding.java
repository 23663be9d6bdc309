/*
 * Wraps the inflated holder_profile_manager_custom_field layout. Its root is itself an
 * IconActionItemView, so the binding exposes that single view twice, as actionItem and through
 * getRoot(). Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderProfileManagerCustomFieldBinding implements ViewBinding {
  public final IconActionItemView actionItem;

  private final IconActionItemView root;

  private HolderProfileManagerCustomFieldBinding(IconActionItemView rootView,
      IconActionItemView actionItem) {
    this.root = rootView;
    this.actionItem = actionItem;
  }

  @Override
  public IconActionItemView getRoot() {
    return root;
  }

  public static HolderProfileManagerCustomFieldBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderProfileManagerCustomFieldBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view. The addView below does the attaching, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.holder_profile_manager_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderProfileManagerCustomFieldBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    IconActionItemView actionItem = (IconActionItemView) rootView;

    return new HolderProfileManagerCustomFieldBinding((IconActionItemView) rootView, actionItem);
  }
}
