/*
 * Holds typed references for the item_event_list_event layout: a LinearLayout root with an icon, a
 * content layout, an action layout, and title and time text views. inflate builds the tree and
 * passes it to bind, which finds the five children by id one after another. The binding is built
 * only once all five are found. The first missing child ends the lookups with a
 * NullPointerException naming its resource id, so callers never get a binding with a null field.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemEventListEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView timeView;

  private ItemEventListEventBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView timeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.titleView = titleView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_event_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListEventBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    // Lookups run icon, content, action, title, time, and each records its id first. So if both
    // title and time are missing, the reported name is the title's.
    missingId: {
      id = ViewIds.event_list_event_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.event_list_event_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.event_list_event_action;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.event_list_event_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.event_list_event_time;
      AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups succeed. A root of another type
      // therefore shows up as ClassCastException rather than the missing-view error.
      return new ItemEventListEventBinding((LinearLayout) rootView, iconView, contentLayout,
          actionLayout, titleView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
