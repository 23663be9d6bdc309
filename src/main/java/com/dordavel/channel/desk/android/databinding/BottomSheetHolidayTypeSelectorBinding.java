/*
 * Binds the holiday-type selector bottom sheet: a LinearLayout root holding two IconActionItemView
 * options. bind looks up the first option, then the second. It builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id. inflate only
 * creates the tree and optionally attaches it before delegating to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class BottomSheetHolidayTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconActionItemView firstOption;

  @NonNull
  public final IconActionItemView secondOption;

  private BottomSheetHolidayTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull IconActionItemView firstOption, @NonNull IconActionItemView secondOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHolidayTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHolidayTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here, so the addView below is the only place the root joins the
    // parent. That call needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bottom_sheet_holiday_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHolidayTypeSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in order and stop at the first absent view. If both options are missing, the
    // message names holiday_type_first_option.
    missingId: {
      id = ViewIds.holiday_type_first_option;
      IconActionItemView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = ViewIds.holiday_type_second_option;
      IconActionItemView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      return new BottomSheetHolidayTypeSelectorBinding((LinearLayout) rootView, firstOption,
          secondOption);
    }
    // The message is built from the id left by the break, resolved to its resource name through
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
