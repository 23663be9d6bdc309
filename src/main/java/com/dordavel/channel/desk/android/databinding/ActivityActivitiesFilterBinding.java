/*
 * Binds the activity_activities_filter layout, a ScrollView root holding two Switch widgets, into
 * a typed holder whose public fields reach those views directly. Both inflate overloads finish in
 * bind, and bind also works alone on a root inflated elsewhere. bind either returns an instance
 * with every field set or throws, so callers never see a null view field.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_activities_filter.xml */
public final class ActivityActivitiesFilterBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Switch firstSwitch;

  public final Switch secondSwitch;

  /**
   * Private so that instances come only from bind, after each child has passed its null check.
   */
  private ActivityActivitiesFilterBinding(ScrollView rootView,
      Switch firstSwitch, Switch secondSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityActivitiesFilterBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityActivitiesFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so parent can
    // still supply layout params; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_activities_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityActivitiesFilterBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found;
    // if firstSwitch is found but secondSwitch is not, the exception names the second switch's
    // resource.
    missingId: {
      id = ViewIds.activities_filter_first_switch;
      Switch firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.activities_filter_second_switch;
      Switch secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new ActivityActivitiesFilterBinding((ScrollView) rootView, firstSwitch, secondSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
