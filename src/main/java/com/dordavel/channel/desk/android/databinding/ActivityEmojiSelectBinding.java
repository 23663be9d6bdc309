/*
 * Binds the emoji-selection layout, a LinearLayout root with a tab layout, an auto-fitting
 * recycler view, an empty-state view and a search view. inflate builds the view tree and passes it
 * to bind. bind looks up the four views by id in order and returns a binding only when all are
 * present. Otherwise it throws NullPointerException naming the first one missing. The fields are
 * final and set once, so a binding always refers to the same views for its lifetime.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.custom.view.SearchView;
import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;
import com.dordavel.channel.desk.android.custom.view.autofitrecyclerview.AutofitRecyclerView;
import com.dordavel.channel.desk.android.feature.common.emoji_selector.tab.PrilaDexTabLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityEmojiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView autofitRecyclerView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final PrilaDexTabLayout tabLayout;

  /**
   * The constructor's order (recycler, empty, search, tab) differs from bind's lookup order (tab,
   * recycler, empty, search). Each type is distinct, so a misordered argument fails to compile
   * rather than misbinding.
   */
  private ActivityEmojiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView autofitRecyclerView, @NonNull SimpleEmptyView emptyView,
      @NonNull SearchView searchView, @NonNull PrilaDexTabLayout tabLayout) {
    this.rootView = rootView;
    this.autofitRecyclerView = autofitRecyclerView;
    this.emptyView = emptyView;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so the parent only shapes layout params. The
    // addView below attaches on request and throws if parent is null.
    View root = inflater.inflate(LayoutIds.activity_emoji_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The tab layout is checked first. If the tab layout and search view are both missing, the
      // message names emoji_select_tab_layout.
      id = ViewIds.emoji_select_tab_layout;
      PrilaDexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.emoji_select_recycler_view;
      // The recycler view is requested as an AutofitRecyclerView, so the view with this id in the
      // layout must be of that type.
      AutofitRecyclerView autofitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autofitRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.emoji_select_empty_view;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.emoji_select_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed when bind is called on an
      // externally inflated tree.
      return new ActivityEmojiSelectBinding((LinearLayout) rootView, autofitRecyclerView, emptyView,
          searchView, tabLayout);
    }
    // getResourceName maps the int id to a readable name using the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
