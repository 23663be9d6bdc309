package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.error.ChannelErrorView;

public final class ChPluginViewFullscreenErrorBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final CancelButton chButtonErrorFullScreenClose;

  @NonNull
  public final ChannelErrorView chErrorFullScreen;

  private ChPluginViewFullscreenErrorBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonErrorFullScreenClose,
      @NonNull ChannelErrorView chErrorFullScreen) {
    this.rootView = rootView;
    this.chButtonErrorFullScreenClose = chButtonErrorFullScreenClose;
    this.chErrorFullScreen = chErrorFullScreen;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout params; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the root view, not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.ch_plugin_view_fullscreen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // The close button is checked first, so if both children are missing the error names
      // ch_buttonErrorFullScreenClose.
      id = R.id.ch_buttonErrorFullScreenClose;
      CancelButton chButtonErrorFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonErrorFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ch_errorFullScreen;
      ChannelErrorView chErrorFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (chErrorFullScreen == null) {
        break missingId;
      }

      // The cast to ChFrameLayout throws ClassCastException when bind is given a root of another
      // class, for example a view not inflated from this layout.
      return new ChPluginViewFullscreenErrorBinding((ChFrameLayout) rootView,
          chButtonErrorFullScreenClose, chErrorFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
