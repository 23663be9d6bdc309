/*
 * Binds a national-holiday row whose root view is itself an IconActionItemView; no children are
 * looked up. bind checks the view for null and casts it, storing the same object both as root and
 * as actionItem.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderNationalHolidayItemBinding implements ViewBinding {
  @NonNull
  private final IconActionItemView rootView;

  /**
   * Same instance as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final IconActionItemView actionItem;

  private HolderNationalHolidayItemBinding(@NonNull IconActionItemView rootView,
      @NonNull IconActionItemView actionItem) {
    this.rootView = rootView;
    this.actionItem = actionItem;
  }

  @Override
  @NonNull
  public IconActionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNationalHolidayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNationalHolidayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.holder_national_holiday_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNationalHolidayItemBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps a null view from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not an IconActionItemView.
    IconActionItemView actionItem = (IconActionItemView) rootView;
    return new HolderNationalHolidayItemBinding((IconActionItemView) rootView, actionItem);
  }
}
