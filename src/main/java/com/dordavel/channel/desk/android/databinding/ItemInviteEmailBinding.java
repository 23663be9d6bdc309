/*
 * Binds the item_invite_email layout, a LinearLayout root that doubles as the content field, with
 * an AppCompatTextView for the email beneath it. bind takes content straight from the root and
 * looks up only the email text by id. It fails with a NullPointerException naming that id if the
 * email text is missing.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemInviteEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView emailView;

  private ItemInviteEmailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatTextView emailView) {
    this.rootView = rootView;
    this.content = content;
    this.emailView = emailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_invite_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteEmailBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      // content is the root itself cast to LinearLayout, so it always equals getRoot and needs no
      // lookup. A root of another type throws ClassCastException before the email lookup runs.
      LinearLayout content = (LinearLayout) rootView;

      id = ViewIds.invite_email_text;
      AppCompatTextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      return new ItemInviteEmailBinding((LinearLayout) rootView, content, emailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The email text view is the only lookup that can lead here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
