/*
 * Binds the theme setting layout, a ScrollView root with one option item controller, to a typed
 * field. inflate builds the tree from the layout resource and calls bind, which returns a binding
 * when the controller is found by id and throws with its id otherwise.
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

import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityThemeSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OptionItemController optionController;

  private ActivityThemeSettingBinding(@NonNull ScrollView rootView,
      @NonNull OptionItemController optionController) {
    this.rootView = rootView;
    this.optionController = optionController;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; placement of getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true flag adds the root to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.activity_theme_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only one view is required, so a break here always means the option controller id was not
    // found.
    missingId: {
      id = ViewIds.theme_option_controller;
      OptionItemController optionController = ViewBindings.findChildViewById(rootView, id);
      if (optionController == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityThemeSettingBinding((ScrollView) rootView, optionController);
    }
    // Builds the failure message from the resource name of the controller id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
