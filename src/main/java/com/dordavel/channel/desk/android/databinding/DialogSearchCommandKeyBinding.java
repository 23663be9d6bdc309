/*
 * Wraps the search command key dialog layout and exposes its one key selector view. Both inflate
 * overloads end in bind, which requires the key_selector child. If that child is absent, bind
 * throws a NullPointerException naming it; otherwise it builds the binding.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandKeySelectorContentView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSearchCommandKeyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SearchCommandKeySelectorContentView keySelector;

  private DialogSearchCommandKeyBinding(LinearLayout rootView,
      SearchCommandKeySelectorContentView keySelector) {
    this.rootView = rootView;
    this.keySelector = keySelector;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSearchCommandKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so bind always receives the layout's own root. A
   * true attachToParent requires a non-null parent.
   */
  public static DialogSearchCommandKeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_search_command_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearchCommandKeyBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.key_selector;
      // The lookup searches the root's descendants, not the root itself, so the selector must be a
      // child view.
      SearchCommandKeySelectorContentView keySelector = ViewBindings.findChildViewById(rootView, id);
      if (keySelector == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, even though the selector lookup
      // has already succeeded.
      return new DialogSearchCommandKeyBinding((LinearLayout) rootView, keySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
