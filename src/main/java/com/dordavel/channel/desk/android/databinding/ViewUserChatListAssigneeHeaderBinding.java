/*
 * Holds a FlexboxLayout root together with its Badge and text view. Whether they come through
 * inflate or through bind on an existing root, every instance is built in bind, which requires
 * both children to exist. Callers reach the children through the public fields and reach the
 * container through getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewUserChatListAssigneeHeaderBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final Badge badge;

  @NonNull
  public final AppCompatTextView textView;

  private ViewUserChatListAssigneeHeaderBinding(@NonNull FlexboxLayout rootView,
      @NonNull Badge badge, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.badge = badge;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserChatListAssigneeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserChatListAssigneeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params and
    // still returns the root itself. Adding it afterwards is optional and requires parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.viewUserChatListAssigneeHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserChatListAssigneeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The badge is checked first and the text second. id holds whichever lookup failed, so the
    // exception names the earliest missing child. When both are missing, only assigneeHeaderBadge
    // appears in the message.
    missingId: {
      id = ViewIds.assigneeHeaderBadge;
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.assigneeHeaderText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FlexboxLayout; any other root type throws
      // ClassCastException.
      return new ViewUserChatListAssigneeHeaderBinding((FlexboxLayout) rootView, badge, textView);
    }
    // Converts the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
