/*
 * Binds the waiting-builder layout, whose LoadWrapperLayout root contains a FlexboxLayout and an
 * InviteBanner. inflate builds the tree from LayoutIds.activity_user_chats_waiting_builder and
 * passes it to bind. The root serves both as rootView and as the loadWrapper field. A binding
 * exists only if both children are found.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.component.custom.invite_banner.InviteBanner;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityUserChatsWaitingBuilderBinding implements ViewBinding {
  @NonNull
  private final LoadWrapperLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final InviteBanner builderInviteBanner;

  private ActivityUserChatsWaitingBuilderBinding(@NonNull LoadWrapperLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull LoadWrapperLayout loadWrapper,
      @NonNull InviteBanner builderInviteBanner) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.loadWrapper = loadWrapper;
    this.builderInviteBanner = builderInviteBanner;
  }

  @Override
  @NonNull
  public LoadWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChatsWaitingBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChatsWaitingBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_user_chats_waiting_builder, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChatsWaitingBuilderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // This cast runs after the flexbox lookup, so a missing flexbox_layout is reported before a
      // wrong root type causes ClassCastException.
      LoadWrapperLayout loadWrapper = (LoadWrapperLayout) rootView;

      // If the banner is absent, id already holds builder_invite_banner when the block is left, so
      // the message names it.
      id = ViewIds.builder_invite_banner;
      InviteBanner builderInviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (builderInviteBanner == null) {
        break missingId;
      }

      // The repeated cast matches loadWrapper and cannot fail, since the earlier cast of the same
      // object succeeded.
      return new ActivityUserChatsWaitingBuilderBinding((LoadWrapperLayout) rootView, flexboxLayout,
          loadWrapper, builderInviteBanner);
    }
    // Runs only after a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
