/*
 * Wraps a participants-add row consisting only of its ListItemContainer root, with no child views
 * exposed. Either inflate overload inflates holder_participatns_add and calls bind, which
 * null-checks and casts the view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderParticipatnsAddBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  private HolderParticipatnsAddBinding(@NonNull ListItemContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParticipatnsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipatnsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the row is added to parent by the branch
    // below only when it is true.
    View root = inflater.inflate(LayoutIds.holder_participatns_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipatnsAddBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this explicit check a null view would yield a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any class other than ListItemContainer.
    return new HolderParticipatnsAddBinding((ListItemContainer) rootView);
  }
}
