/*
 * Binds the join-group layout, a LinearLayout root holding a button, a watched edit text, a load
 * wrapper layout and a recycler view. inflate creates the tree and passes its root to bind. bind
 * resolves the four children by id in order and throws on the first missing one. A binding is
 * built only when all four exist, and its fields are final afterwards.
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

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.WatchedEditText;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityJoinGroupBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LoadWrapperLayout loadWrapperLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WatchedEditText watchedEditText;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Argument order is the order bind finds the views; each parameter type appears once.
   */
  private ActivityJoinGroupBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull WatchedEditText watchedEditText, @NonNull LoadWrapperLayout loadWrapperLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.watchedEditText = watchedEditText;
    this.loadWrapperLayout = loadWrapperLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.activity_join_group, parent, false);
    if (attachToParent) {
      // The caller must give a non-null parent when attachToParent is true, or
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.joinGroupButtonId;
      // The generic lookup is cast to this Button type on assignment, so a view of another class
      // with this id throws ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.joinGroupWatchedEditTextId;
      WatchedEditText watchedEditText = ViewBindings.findChildViewById(rootView, id);
      if (watchedEditText == null) {
        break missingId;
      }

      id = ViewIds.joinGroupLoadWrapperLayoutId;
      LoadWrapperLayout loadWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapperLayout == null) {
        break missingId;
      }

      id = ViewIds.joinGroupRecyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a missing child is reported first.
      return new ActivityJoinGroupBinding((LinearLayout) rootView, button, watchedEditText,
          loadWrapperLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
