package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.channel_button.ChannelButton;

public final class ChPluginViewLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChannelButton chFabLauncher;

  @NonNull
  public final FrameLayout chLayoutLauncherBadge;

  @NonNull
  public final AppCompatTextView chTextLauncherAlert;

  @NonNull
  public final CardView chViewLauncherUnread;

  private ChPluginViewLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelButton chFabLauncher, @NonNull FrameLayout chLayoutLauncherBadge,
      @NonNull AppCompatTextView chTextLauncherAlert, @NonNull CardView chViewLauncherUnread) {
    this.rootView = rootView;
    this.chFabLauncher = chFabLauncher;
    this.chLayoutLauncherBadge = chLayoutLauncherBadge;
    this.chTextLauncherAlert = chTextLauncherAlert;
    this.chViewLauncherUnread = chViewLauncherUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params; attaching is done by the addView call,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.ch_plugin_view_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewLauncherBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ch_fabLauncher;
      // Lookups start with chFabLauncher; as each sets id first, a miss here makes the error name
      // ch_fabLauncher even when later children are missing too.
      ChannelButton chFabLauncher = ViewBindings.findChildViewById(rootView, id);
      if (chFabLauncher == null) {
        break missingId;
      }

      id = R.id.ch_layoutLauncherBadge;
      FrameLayout chLayoutLauncherBadge = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutLauncherBadge == null) {
        break missingId;
      }

      id = R.id.ch_textLauncherAlert;
      // Any subclass of AppCompatTextView with this ID is accepted; a view of an unrelated class
      // throws ClassCastException here.
      AppCompatTextView chTextLauncherAlert = ViewBindings.findChildViewById(rootView, id);
      if (chTextLauncherAlert == null) {
        break missingId;
      }

      id = R.id.ch_viewLauncherUnread;
      CardView chViewLauncherUnread = ViewBindings.findChildViewById(rootView, id);
      if (chViewLauncherUnread == null) {
        break missingId;
      }

      return new ChPluginViewLauncherBinding((ConstraintLayout) rootView, chFabLauncher,
          chLayoutLauncherBadge, chTextLauncherAlert, chViewLauncherUnread);
    }
    // The numeric ID is mapped back to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
