/*
 * Binds an edit-text row whose FrameLayout root holds a watched edit text, an action-item row and
 * a top divider. inflate builds the tree and passes the root to bind. bind resolves the three
 * children by id in order and stores them in final fields. If any child is missing, bind throws
 * and names the first missing id instead of returning a binding.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.custom.view.WatchedEditText;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewActionEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WatchedEditText editText;

  @NonNull
  public final LinearLayout layoutActionItem;

  /**
   * This is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopDivider;

  private ViewActionEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull WatchedEditText editText, @NonNull LinearLayout layoutActionItem,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutActionItem = layoutActionItem;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes have no container to take effect, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams because attachToRoot is false. The manual addView
    // below keeps bind working on the inflated root.
    View root = inflater.inflate(LayoutIds.view_action_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id records each lookup's target before the search. After a break it holds the first id, in
    // this order, whose view was null.
    missingId: {
      id = ViewIds.editText;
      WatchedEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.layoutActionItem;
      LinearLayout layoutActionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionItem == null) {
        break missingId;
      }

      id = ViewIds.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing child is reported before a
      // wrong root type is noticed.
      return new ViewActionEditTextBinding((FrameLayout) rootView, editText, layoutActionItem,
          viewTopDivider);
    }
    // getResourceName maps the id to a package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
