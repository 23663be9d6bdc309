/*
 * Wraps the message-link-button layout, whose AnimatedGradientBorderLayout root doubles as the
 * content layout, together with one text child. Callers go through inflate or bind, and bind
 * checks the tree and fails fast with the resource name of the missing view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.AnimatedGradientBorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChLayoutMessageLinkButtonViewBinding implements ViewBinding {
  @NonNull
  private final AnimatedGradientBorderLayout rootView;

  @NonNull
  public final AnimatedGradientBorderLayout chLayoutMessageLinkButtonContent;

  @NonNull
  public final ChTextView chTextMessageLinkButton;

  private ChLayoutMessageLinkButtonViewBinding(
      @NonNull AnimatedGradientBorderLayout rootView,
      @NonNull AnimatedGradientBorderLayout chLayoutMessageLinkButtonContent,
      @NonNull ChTextView chTextMessageLinkButton) {
    this.rootView = rootView;
    this.chLayoutMessageLinkButtonContent = chLayoutMessageLinkButtonContent;
    this.chTextMessageLinkButton = chTextMessageLinkButton;
  }

  @Override
  @NonNull
  public AnimatedGradientBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutMessageLinkButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutMessageLinkButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand, so attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ch_layout_message_link_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutMessageLinkButtonViewBinding bind(@NonNull View rootView) {
    // The content field is the root itself, not a separate child, so getRoot() and
    // chLayoutMessageLinkButtonContent return the same object. This cast runs before any lookup,
    // so a root of another type throws ClassCastException first.
    AnimatedGradientBorderLayout chLayoutMessageLinkButtonContent = (AnimatedGradientBorderLayout) rootView;

    int id;
    // Only the text child is required; if its lookup returns null, control leaves the block with
    // id still set to ch_textMessageLinkButton.
    missingId: {
      id = R.id.ch_textMessageLinkButton;
      ChTextView chTextMessageLinkButton = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextMessageLinkButton == null) {
        break missingId;
      }

      return new ChLayoutMessageLinkButtonViewBinding((AnimatedGradientBorderLayout) rootView, chLayoutMessageLinkButtonContent, chTextMessageLinkButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
