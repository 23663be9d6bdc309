/*
 * Binds the activity_assign layout, whose LinearLayout root holds a RecyclerView, a TextField and
 * a SimpleEmptyView, into a typed holder. The root is exposed twice: through getRoot and as the
 * public container field, both the same object. bind looks up the three children in order and
 * throws at the first one absent, while the container needs no lookup and cannot cause a failure.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_assign.xml */
public final class ActivityAssignBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final TextField textField;

  public final SimpleEmptyView emptyView;

  /**
   * container and rootView receive the same LinearLayout from bind, so changes through either
   * reach the same view.
   */
  private ActivityAssignBinding(LinearLayout rootView,
      RecyclerView recyclerView, LinearLayout container,
      TextField textField, SimpleEmptyView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.textField = textField;
    this.emptyView = emptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAssignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAssignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only if asked, so a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.activity_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAssignBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null one breaks out with id still naming it.
      id = ViewIds.assign_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The container is the root itself, so no ID is searched and id is left unchanged; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.assign_text_field;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // If the text field is found but the empty view is not, id now holds the empty view's ID and
      // the thrown message names it.
      id = ViewIds.assign_empty_view;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityAssignBinding((LinearLayout) rootView, recyclerView, container, textField,
          emptyView);
    }
    // Reached only when a break left the block, with id set to the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
