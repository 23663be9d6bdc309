package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import io.channel.plugin.android.view.base.ChImageView;

public final class ChPluginViewLoungeAppBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final ChImageView chImageLoungeAnotherAppIcon;

  @NonNull
  public final ChImageView chImageLoungeAppMessengerIcon;

  private ChPluginViewLoungeAppBinding(@NonNull ChBorderLayout rootView,
      @NonNull ChImageView chImageLoungeAnotherAppIcon,
      @NonNull ChImageView chImageLoungeAppMessengerIcon) {
    this.rootView = rootView;
    this.chImageLoungeAnotherAppIcon = chImageLoungeAnotherAppIcon;
    this.chImageLoungeAppMessengerIcon = chImageLoungeAppMessengerIcon;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewLoungeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params from one; callers add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewLoungeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means inflate returns the root itself for bind; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.ch_plugin_view_lounge_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewLoungeAppBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Both children share a type, so only the ID separates them; ch_imageLoungeAnotherAppIcon is
      // searched first and is the one reported if both are absent.
      id = R.id.ch_imageLoungeAnotherAppIcon;
      ChImageView chImageLoungeAnotherAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (chImageLoungeAnotherAppIcon == null) {
        break missingId;
      }

      id = R.id.ch_imageLoungeAppMessengerIcon;
      ChImageView chImageLoungeAppMessengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (chImageLoungeAppMessengerIcon == null) {
        break missingId;
      }

      // getRoot returns this cast root, so a root that is not a ChBorderLayout throws
      // ClassCastException here.
      return new ChPluginViewLoungeAppBinding((ChBorderLayout) rootView, chImageLoungeAnotherAppIcon,
          chImageLoungeAppMessengerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
