/*
 * Binds a LinearLayout-rooted bottom sheet layout combining an Avatar, a ComposeView and two text
 * views. inflate creates the tree detached, adds it to the parent if asked, then calls bind. bind
 * finds the four children by ID in the order avatar, compose view, title, description. Any missing
 * child aborts construction with a NullPointerException naming its ID, so a returned binding
 * always has all four references set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.channel.bezier.component.Avatar;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogPartialTextCopyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  /**
   * A View-system host for Compose content inside this otherwise View-based layout; the binding
   * only holds the reference and sets no content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView descriptionView;

  private DialogPartialTextCopyBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Avatar avatar, @NonNull ComposeView composeView, @NonNull TextView titleView,
      @NonNull AppCompatTextView descriptionView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.composeView = composeView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartialTextCopyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartialTextCopyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent. The addView
    // below is the only attach step and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_partial_text_copy_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartialTextCopyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the error path knows which view was missing; a missing
    // title, for example, leaves id at partial_copy_title_view.
    missingId: {
      id = ViewIds.partial_copy_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.partial_copy_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.partial_copy_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.partial_copy_description_view;
      AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all four lookups succeed.
      return new DialogPartialTextCopyBottomSheetBinding((LinearLayout) rootView, avatar,
          composeView, titleView, descriptionView);
    }
    // Converting the ID to its resource name gives a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
