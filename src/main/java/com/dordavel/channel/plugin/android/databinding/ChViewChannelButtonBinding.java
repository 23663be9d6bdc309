/*
 * The launcher button: a card with the button's background and icon.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * Holds the card, background and icon views of the ch_view_channel_button layout under a
 * ChFrameLayout root, and checks each one when it binds.
 */
public final class ChViewChannelButtonBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * A view below the root, not the root itself: lookups search the root's children, so the root's
   * own ID never matches here.
   */
  @NonNull
  public final ChCardView chCardChannelButton;

  @NonNull
  public final ChFrameLayout chBackgroundChannelButton;

  @NonNull
  public final ChImageView chImageChannelButton;

  /**
   * Used only by bind, after the card, background and icon were all found.
   */
  private ChViewChannelButtonBinding(@NonNull ChFrameLayout rootView, @NonNull ChCardView chCardChannelButton, @NonNull ChFrameLayout chBackgroundChannelButton, @NonNull ChImageView chImageChannelButton) {
    this.rootView = rootView;
    this.chCardChannelButton = chCardChannelButton;
    this.chBackgroundChannelButton = chBackgroundChannelButton;
    this.chImageChannelButton = chImageChannelButton;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChannelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating. Adding the root is a separate addView
   * step, done only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ChViewChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_channel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks card, background and image in that order and returns only when all three exist. The
   * root must be a ChFrameLayout, or the final cast throws.
   */
  @NonNull
  public static ChViewChannelButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first records its ID in id, so a failure at any step can be reported by name.
      id = R.id.ch_cardChannelButton;
      ChCardView chCardChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (chCardChannelButton == null) {
        break missingId;
      }

      id = R.id.ch_backgroundChannelButton;
      ChFrameLayout chBackgroundChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundChannelButton == null) {
        break missingId;
      }

      id = R.id.ch_imageChannelButton;
      ChImageView chImageChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (chImageChannelButton == null) {
        break missingId;
      }

      return new ChViewChannelButtonBinding((ChFrameLayout) rootView, chCardChannelButton, chBackgroundChannelButton, chImageChannelButton);
    }
    // For example, if the card and the background are found but the image is not, the message
    // names ch_imageChannelButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
