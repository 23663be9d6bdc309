/*
 * Binds the activity_assign_to_team layout, a LinearLayout root containing a LoadWrapperLayout, a
 * RecyclerView and a TextField, into a typed holder. The inflate overloads build the tree and call
 * bind, which can also take a root inflated elsewhere. bind checks the three children in order and
 * stops at the first absent one, so an instance returned from it always holds three non-null
 * views.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_assign_to_team.xml */
public final class ActivityAssignToTeamBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LoadWrapperLayout loadWrapper;

  public final RecyclerView recyclerView;

  public final TextField textField;

  /**
   * Private; bind is the only caller and passes only views that were found.
   */
  private ActivityAssignToTeamBinding(LinearLayout rootView,
      LoadWrapperLayout loadWrapper, RecyclerView recyclerView,
      TextField textField) {
    this.rootView = rootView;
    this.loadWrapper = loadWrapper;
    this.recyclerView = recyclerView;
    this.textField = textField;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAssignToTeamBinding inflate(LayoutInflater inflater) {
    // Inflates with no container, so the root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAssignToTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater; attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(LayoutIds.activity_assign_to_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAssignToTeamBinding bind(View rootView) {
    int id;
    // id tracks whichever view is being searched for, so after any break it identifies the missing
    // one; if the load wrapper is absent, the recycler view and text field are never searched.
    missingId: {
      id = ViewIds.assign_to_team_load_wrapper;
      LoadWrapperLayout loadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapper == null) {
        break missingId;
      }

      id = ViewIds.assign_to_team_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.assign_to_team_text_field;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityAssignToTeamBinding((LinearLayout) rootView, loadWrapper, recyclerView,
          textField);
    }
    // The numeric ID is turned into its resource name to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
