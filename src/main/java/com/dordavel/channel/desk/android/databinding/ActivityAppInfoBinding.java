/*
 * Binds the activity_app_info layout, a ScrollView with four IconActionItemView children, into a
 * holder exposing each item as a public field. Callers either inflate through this class or hand
 * an existing root to bind. bind looks the items up in a fixed order and stops at the first one
 * absent, so a successfully built instance always has all four items.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_app_info.xml */
public final class ActivityAppInfoBinding implements ViewBinding {
  private final ScrollView rootView;

  public final IconActionItemView firstItem;

  public final IconActionItemView secondItem;

  public final IconActionItemView thirdItem;

  public final IconActionItemView fourthItem;

  /**
   * Reached only from bind once all four lookups succeeded, so the fields are never null.
   */
  private ActivityAppInfoBinding(ScrollView rootView,
      IconActionItemView firstItem, IconActionItemView secondItem,
      IconActionItemView thirdItem, IconActionItemView fourthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAppInfoBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflating without a container: parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAppInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately rather than by the inflater, which keeps the two
    // steps explicit; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAppInfoBinding bind(View rootView) {
    int id;
    // Only the first missing item is reported: if both the second and fourth items are absent, the
    // break after the second lookup ends the search and the fourth is never checked.
    missingId: {
      id = ViewIds.app_info_first_item;
      IconActionItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.app_info_second_item;
      IconActionItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.app_info_third_item;
      IconActionItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.app_info_fourth_item;
      IconActionItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ScrollView; any other type throws
      // ClassCastException.
      return new ActivityAppInfoBinding((ScrollView) rootView, firstItem, secondItem, thirdItem,
          fourthItem);
    }
    // Turns the numeric ID left in id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
