/*
 * Inflates or wraps the view_dropdown layout and keeps its LinearLayout root, exposed both as
 * getRoot and as contentLayout, plus the label text view. inflate passes the tree to bind. bind
 * resolves a single id and throws, naming it, if that lookup comes back null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewDropdownBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast in bind rather than looked up by
   * id.
   */
  public final LinearLayout contentLayout;

  public final AppCompatTextView labelText;

  private ViewDropdownBinding(LinearLayout rootView, LinearLayout contentLayout,
      AppCompatTextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDropdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added manually when requested. The parent must
    // therefore be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDropdownBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast happens before any id is assigned, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // This is the only id assignment, so whenever the error path is taken it names
      // dropdown_label_text.
      id = ViewIds.dropdown_label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewDropdownBinding((LinearLayout) rootView, contentLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
