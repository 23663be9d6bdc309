/*
 * Gives typed access to the views of the activity_manager_status_clear_setting layout, whose root
 * is a plain ScrollView. inflate builds the tree and calls bind. bind requires a
 * DescriptionOptionItemView and an OptionItemController under the root and stores both in final
 * fields. A missing one ends in a NullPointerException carrying that view's resource name.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityManagerStatusClearSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final DescriptionOptionItemView descriptionOptionItem;

  @NonNull
  public final OptionItemController optionItemController;

  private ActivityManagerStatusClearSettingBinding(@NonNull ScrollView rootView,
      @NonNull DescriptionOptionItemView descriptionOptionItem,
      @NonNull OptionItemController optionItemController) {
    this.root = rootView;
    this.descriptionOptionItem = descriptionOptionItem;
    this.optionItemController = optionItemController;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerStatusClearSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerStatusClearSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root; attaching afterwards by hand keeps
    // bind's input the same in both cases.
    View root = inflater.inflate(LayoutIds.activity_manager_status_clear_setting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerStatusClearSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // The option item is checked before the controller, so when both are absent the message
      // names descriptionOptionItem.
      id = ViewIds.descriptionOptionItem;
      DescriptionOptionItemView descriptionOptionItem =
          ViewBindings.findChildViewById(rootView, id);
      if (descriptionOptionItem == null) {
        break missingId;
      }

      id = ViewIds.optionItemController;
      OptionItemController optionItemController = ViewBindings.findChildViewById(rootView, id);
      if (optionItemController == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after both lookups succeed; a root of another type
      // then throws ClassCastException.
      return new ActivityManagerStatusClearSettingBinding((ScrollView) rootView,
          descriptionOptionItem, optionItemController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
