/*
 * Binds the teams screen, a LinearLayout root holding a header layout, a load wrapper, a recycler
 * list and a search field, to typed fields. inflate creates the tree from the layout resource and
 * passes it to bind, which looks up the four children by id in a fixed order. It returns a binding
 * only when all four exist, otherwise it throws with the id of the first one missing.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView teamList;

  @NonNull
  public final TextField searchField;

  /**
   * Private; only bind creates instances, after confirming every argument is non-null.
   */
  private ActivityTeamsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LoadWrapperLayout loadWrapper, @NonNull RecyclerView teamList,
      @NonNull TextField searchField) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadWrapper = loadWrapper;
    this.teamList = teamList;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only if attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(LayoutIds.activity_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is header layout, load wrapper, team list, search field; a missing team list stops the
    // search before the search field is looked up, and the message names the team list id.
    missingId: {
      id = ViewIds.teams_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.teams_load_wrapper;
      LoadWrapperLayout loadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapper == null) {
        break missingId;
      }

      id = ViewIds.team_list;
      RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = ViewIds.teams_search_field;
      TextField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityTeamsBinding((LinearLayout) rootView, headerLayout, loadWrapper, teamList,
          searchField);
    }
    // Reached only through a break, so id is always one of the four ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
