/*
 * Binds the open-field screen, a ScrollView root holding three Switch controls. The inflate
 * overloads build the tree and pass it to bind, which finds the first, second and third switches
 * by id in turn. It returns a binding holding them with the root, or throws naming the first id it
 * could not find.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerOpenFieldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final Switch thirdSwitch;

  private ActivityManagerOpenFieldBinding(@NonNull ScrollView rootView,
      @NonNull Switch firstSwitch, @NonNull Switch secondSwitch, @NonNull Switch thirdSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerOpenFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerOpenFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides attachment below and needs a
    // non-null parent when true.
    View root = inflater.inflate(LayoutIds.activity_manager_open_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerOpenFieldBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.open_field_first_switch;
      Switch firstSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.open_field_second_switch;
      Switch secondSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // Searched only when the first two switches exist, so a miss here means the other two were
      // found.
      id = ViewIds.open_field_third_switch;
      Switch thirdSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ScrollView.
      return new ActivityManagerOpenFieldBinding((ScrollView) rootView, firstSwitch, secondSwitch,
          thirdSwitch);
    }
    // For example, with only the first switch present, id is open_field_second_switch, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
