/*
 * Binds the chat list screen: a navigation bar, the chats list and its loader, an empty-state
 * layout, a start-new-chat button with its container, an error close button, and a read-chats area
 * with its button, text and progress indicator. bind resolves all eleven children in a fixed order
 * and returns a binding only when each one is present. At the first gap it throws, naming that
 * view's resource. Both inflate overloads pass through bind, so a layout change that drops or
 * renames any of these ids fails at inflation rather than later when a field is used.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.button.NewChatButton;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginActivityChatsBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final CancelButton chButtonChatsErrorClose;

  @NonNull
  public final NewChatButton chButtonChatsStartNewChat;

  @NonNull
  public final ChTextView chButtonReadChats;

  @NonNull
  public final GlobalNavigation chGnbChats;

  @NonNull
  public final ChLinearLayout chLayoutChatsEmpty;

  @NonNull
  public final ChFrameLayout chLayoutChatsStartNewChat;

  @NonNull
  public final ChBorderLayout chLayoutReadChats;

  @NonNull
  public final ChLoadingBox chLoaderChats;

  @NonNull
  public final ChCircularProgressIndicator chProgressReadChats;

  @NonNull
  public final ChRecyclerView chRecyclerChats;

  @NonNull
  public final ChTextView chTextReadChats;

  private ChPluginActivityChatsBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonChatsErrorClose,
      @NonNull NewChatButton chButtonChatsStartNewChat, @NonNull ChTextView chButtonReadChats,
      @NonNull GlobalNavigation chGnbChats, @NonNull ChLinearLayout chLayoutChatsEmpty,
      @NonNull ChFrameLayout chLayoutChatsStartNewChat,
      @NonNull ChBorderLayout chLayoutReadChats, @NonNull ChLoadingBox chLoaderChats,
      @NonNull ChCircularProgressIndicator chProgressReadChats,
      @NonNull ChRecyclerView chRecyclerChats, @NonNull ChTextView chTextReadChats) {
    this.rootView = rootView;
    this.chButtonChatsErrorClose = chButtonChatsErrorClose;
    this.chButtonChatsStartNewChat = chButtonChatsStartNewChat;
    this.chButtonReadChats = chButtonReadChats;
    this.chGnbChats = chGnbChats;
    this.chLayoutChatsEmpty = chLayoutChatsEmpty;
    this.chLayoutChatsStartNewChat = chLayoutChatsStartNewChat;
    this.chLayoutReadChats = chLayoutReadChats;
    this.chLoaderChats = chLoaderChats;
    this.chProgressReadChats = chProgressReadChats;
    this.chRecyclerChats = chRecyclerChats;
    this.chTextReadChats = chTextReadChats;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only shapes layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_activity_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityChatsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    missingId: {
      // Order matters only for error reporting. With ch_gnbChats and ch_recyclerChats both
      // missing, the exception names ch_gnbChats, because lookups stop at the first null.
      id = R.id.ch_buttonChatsErrorClose;
      CancelButton chButtonChatsErrorClose = (CancelButton) ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatsErrorClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonChatsStartNewChat;
      NewChatButton chButtonChatsStartNewChat = (NewChatButton) ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatsStartNewChat == null) {
        break missingId;
      }

      id = R.id.ch_buttonReadChats;
      // chButtonReadChats is typed as a ChTextView; the cast must match the view class in the
      // layout, or this line throws ClassCastException instead of the missing-id
      // NullPointerException.
      ChTextView chButtonReadChats = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chButtonReadChats == null) {
        break missingId;
      }

      id = R.id.ch_gnbChats;
      GlobalNavigation chGnbChats = (GlobalNavigation) ViewBindings.findChildViewById(rootView, id);
      if (chGnbChats == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatsEmpty;
      ChLinearLayout chLayoutChatsEmpty = (ChLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatsEmpty == null) {
        break missingId;
      }

      // The start-new-chat container is looked up separately from the button at
      // ch_buttonChatsStartNewChat, and both are required.
      id = R.id.ch_layoutChatsStartNewChat;
      ChFrameLayout chLayoutChatsStartNewChat = (ChFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatsStartNewChat == null) {
        break missingId;
      }

      id = R.id.ch_layoutReadChats;
      ChBorderLayout chLayoutReadChats = (ChBorderLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutReadChats == null) {
        break missingId;
      }

      id = R.id.ch_loaderChats;
      ChLoadingBox chLoaderChats = (ChLoadingBox) ViewBindings.findChildViewById(rootView, id);
      if (chLoaderChats == null) {
        break missingId;
      }

      id = R.id.ch_progressReadChats;
      ChCircularProgressIndicator chProgressReadChats = (ChCircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (chProgressReadChats == null) {
        break missingId;
      }

      id = R.id.ch_recyclerChats;
      ChRecyclerView chRecyclerChats = (ChRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerChats == null) {
        break missingId;
      }

      id = R.id.ch_textReadChats;
      ChTextView chTextReadChats = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextReadChats == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups, so a root that is not a ChFrameLayout
      // shows up as ClassCastException rather than as a missing id.
      return new ChPluginActivityChatsBinding((ChFrameLayout) rootView, chButtonChatsErrorClose,
          chButtonChatsStartNewChat, chButtonReadChats, chGnbChats, chLayoutChatsEmpty,
          chLayoutChatsStartNewChat, chLayoutReadChats, chLoaderChats, chProgressReadChats,
          chRecyclerChats, chTextReadChats);
    }
    // The full resource name tells which of the eleven ids broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
