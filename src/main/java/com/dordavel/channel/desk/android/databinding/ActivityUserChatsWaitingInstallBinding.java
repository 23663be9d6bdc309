/*
 * Binds the waiting-install layout: two LinearLayouts, a text view and an InviteBanner under a
 * ScrollView root. inflate builds the tree from LayoutIds.activity_user_chats_waiting_install and
 * passes its root to bind. bind resolves each view in order and returns a binding only when all
 * are present. Otherwise it throws naming the first missing ID.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.custom.invite_banner.InviteBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityUserChatsWaitingInstallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both this field and installLayout are LinearLayouts. They are told apart only by the IDs bind
   * searches for, linear_layout and install_layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout installLayout;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final InviteBanner installInviteBanner;

  private ActivityUserChatsWaitingInstallBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout installLayout,
      @NonNull AppCompatTextView text, @NonNull InviteBanner installInviteBanner) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.installLayout = installLayout;
    this.text = text;
    this.installInviteBanner = installInviteBanner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChatsWaitingInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChatsWaitingInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_user_chats_waiting_install, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChatsWaitingInstallBinding bind(@NonNull View rootView) {
    int id;
    // The order is linear_layout, install_layout, text, install_invite_banner. id always holds the
    // ID being checked, so a break reports exactly the first absent view.
    missingId: {
      id = ViewIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.install_layout;
      LinearLayout installLayout = ViewBindings.findChildViewById(rootView, id);
      if (installLayout == null) {
        break missingId;
      }

      // The search matches the first descendant carrying ViewIds.text that has the
      // AppCompatTextView type, whatever its position in the tree.
      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.install_invite_banner;
      InviteBanner installInviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (installInviteBanner == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a ScrollView
      // and throws ClassCastException otherwise.
      return new ActivityUserChatsWaitingInstallBinding((ScrollView) rootView, linearLayout,
          installLayout, text, installInviteBanner);
    }
    // Example: a layout with linear_layout and install_layout but no text breaks with id set to
    // text, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
