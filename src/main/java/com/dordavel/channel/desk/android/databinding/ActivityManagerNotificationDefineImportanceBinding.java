/*
 * Binds the define-importance notification screen: a ScrollView root holding two
 * DescriptionOptionItemView options and a MultipleOptionController. Inflation hands the new tree
 * to bind, which looks up the first option, then the second option, then the controller by id.
 * Success yields a binding exposing all three plus the root. The first absent view stops the
 * lookups, and the method throws with that view's resource name.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView;
import com.dordavel.channel.desk.android.custom.view.option_item.MultipleOptionController;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerNotificationDefineImportanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DescriptionOptionItemView firstOption;

  @NonNull
  public final DescriptionOptionItemView secondOption;

  @NonNull
  public final MultipleOptionController controller;

  private ActivityManagerNotificationDefineImportanceBinding(@NonNull ScrollView rootView,
      @NonNull DescriptionOptionItemView firstOption,
      @NonNull DescriptionOptionItemView secondOption, @NonNull MultipleOptionController controller) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.controller = controller;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerNotificationDefineImportanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNotificationDefineImportanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_manager_notification_define_importance,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNotificationDefineImportanceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.define_importance_first_option;
      DescriptionOptionItemView firstOption =
          (DescriptionOptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = ViewIds.define_importance_second_option;
      DescriptionOptionItemView secondOption =
          (DescriptionOptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The controller is a separate lookup from the two options; the binding holds all three as
      // distinct fields and does not link them.
      id = ViewIds.define_importance_options;
      MultipleOptionController controller =
          (MultipleOptionController) ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      // Reached only after all three lookups found views; the root must be a ScrollView for this
      // cast.
      return new ActivityManagerNotificationDefineImportanceBinding((ScrollView) rootView,
          firstOption, secondOption, controller);
    }
    // For example, if both options exist but the controller does not, id is
    // define_importance_options here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
