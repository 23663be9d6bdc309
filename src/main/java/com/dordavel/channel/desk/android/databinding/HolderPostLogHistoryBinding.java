/*
 * Binds a post-log history row: an Avatar plus title, date and body text views inside a
 * LinearLayout root. inflate builds holder_post_log_history, optionally attaches it, and delegates
 * to bind, which resolves the four children by id in order. Any missing child aborts before
 * construction with a NullPointerException naming it, so the returned object always holds four
 * non-null views.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderPostLogHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView bodyText;

  private HolderPostLogHistoryBinding(@NonNull LinearLayout rootView, @NonNull Avatar avatar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPostLogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPostLogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this point; the row is attached by
    // the explicit check that follows.
    View root = inflater.inflate(LayoutIds.holder_post_log_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPostLogHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run avatar, title, date, body. For example, a layout missing only the date view
    // passes the first two checks and breaks with id set to the date id.
    missingId: {
      id = ViewIds.post_log_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.post_log_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.post_log_date;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.post_log_body;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike most rows in this package, which use a
      // ListItemContainer root.
      return new HolderPostLogHistoryBinding((LinearLayout) rootView, avatar, titleText, dateText,
          bodyText);
    }
    // getResourceName resolves the failing id against the view's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
