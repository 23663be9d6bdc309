/*
 * Binds the message history detail header layout, a FlexboxLayout root with an Avatar and a name
 * text view, to typed fields. Both inflate overloads converge on bind, which finds the avatar and
 * then the name text by id beneath the root and returns a binding holding both. If either is
 * absent, no binding is created and a NullPointerException names the missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewMessageHistoryDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Found by id beneath the root, so it may sit at any depth in the header layout.
   */
  @NonNull
  public final Avatar avatar;

  @NonNull
  public final AppCompatTextView nameText;

  private ViewMessageHistoryDetailHeaderBinding(@NonNull FlexboxLayout rootView,
      @NonNull Avatar avatar, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageHistoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageHistoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_message_history_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageHistoryDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With the avatar missing, the name text is never looked up. Fixing one missing id can
    // therefore reveal the next one on the following run.
    missingId: {
      id = ViewIds.message_history_detail_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.message_history_detail_name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast last: a root that is not a FlexboxLayout passes the lookups and then
      // fails here with ClassCastException.
      return new ViewMessageHistoryDetailHeaderBinding((FlexboxLayout) rootView, avatar, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
