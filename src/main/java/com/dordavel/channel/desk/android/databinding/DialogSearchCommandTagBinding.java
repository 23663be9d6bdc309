/*
 * Wraps the search command tag dialog layout and exposes its tag selector view. inflate builds the
 * tree, and bind resolves the tag_selector child by id. bind returns the binding, or throws with
 * the resource name of the missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandTagSelectorContentView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSearchCommandTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SearchCommandTagSelectorContentView tagSelector;

  private DialogSearchCommandTagBinding(LinearLayout rootView,
      SearchCommandTagSelectorContentView tagSelector) {
    this.rootView = rootView;
    this.tagSelector = tagSelector;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  public static DialogSearchCommandTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSearchCommandTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_search_command_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearchCommandTagBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.tag_selector;
      SearchCommandTagSelectorContentView tagSelector = ViewBindings.findChildViewById(rootView, id);
      if (tagSelector == null) {
        break missingId;
      }

      // A single lookup guards construction; the root must also be a LinearLayout for the cast to
      // succeed.
      return new DialogSearchCommandTagBinding((LinearLayout) rootView, tagSelector);
    }
    // getResourceName gives back the resource name for the numeric id, which is then used in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
