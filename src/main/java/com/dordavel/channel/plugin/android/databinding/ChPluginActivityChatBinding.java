/*
 * Holds typed references to the chat screen's views: the message list, an overlay card with its
 * own list and title, a loader, the interaction footer, a bottom placeholder and a new-message
 * alert. bind looks up each one under the root in a fixed order and builds the binding only if all
 * eight are found. The first missing view aborts with a NullPointerException naming its resource.
 * The frame-layout root is exposed twice, through getRoot() and as chChatRoot; inflate is the
 * usual entry, while bind suits a view that was already inflated elsewhere.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.NewMessageAlertView;
import com.dordavel.channel.plugin.android.view.scrollview.RecyclerBottomPlaceholderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.chat.view.footer.ChatInteractionView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginActivityChatBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final RecyclerBottomPlaceholderLayout chBottomLayoutChat;

  @NonNull
  public final ChFrameLayout chChatRoot;

  @NonNull
  public final ChCardView chLayoutChatOverlay;

  @NonNull
  public final ChLoadingBox chLoaderChat;

  @NonNull
  public final ChRecyclerView chRecyclerViewChat;

  @NonNull
  public final ChTextView chTextChatOverlayTitle;

  @NonNull
  public final ChatInteractionView chViewChatInteraction;

  @NonNull
  public final ChRecyclerView chViewChatOverlay;

  @NonNull
  public final NewMessageAlertView chViewNewMessageAlert;

  private ChPluginActivityChatBinding(@NonNull ChFrameLayout rootView,
      @NonNull RecyclerBottomPlaceholderLayout chBottomLayoutChat,
      @NonNull ChFrameLayout chChatRoot, @NonNull ChCardView chLayoutChatOverlay,
      @NonNull ChLoadingBox chLoaderChat, @NonNull ChRecyclerView chRecyclerViewChat,
      @NonNull ChTextView chTextChatOverlayTitle,
      @NonNull ChatInteractionView chViewChatInteraction,
      @NonNull ChRecyclerView chViewChatOverlay,
      @NonNull NewMessageAlertView chViewNewMessageAlert) {
    this.rootView = rootView;
    this.chBottomLayoutChat = chBottomLayoutChat;
    this.chChatRoot = chChatRoot;
    this.chLayoutChatOverlay = chLayoutChatOverlay;
    this.chLoaderChat = chLoaderChat;
    this.chRecyclerViewChat = chRecyclerViewChat;
    this.chTextChatOverlayTitle = chTextChatOverlayTitle;
    this.chViewChatInteraction = chViewChatInteraction;
    this.chViewChatOverlay = chViewChatOverlay;
    this.chViewNewMessageAlert = chViewNewMessageAlert;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout params, and a
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ch_plugin_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityChatBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, for the exception message.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing view is reported. For example, if
      // both ch_loaderChat and ch_viewNewMessageAlert are absent, the exception names
      // ch_loaderChat and the later lookups never run.
      id = R.id.ch_bottomLayoutChat;
      RecyclerBottomPlaceholderLayout chBottomLayoutChat = (RecyclerBottomPlaceholderLayout) ViewBindings.findChildViewById(rootView, id);
      if (chBottomLayoutChat == null) {
        break missingId;
      }

      // chChatRoot is the root itself, not a found child. The cast sits between lookups, so a root
      // that is not a ChFrameLayout throws ClassCastException once ch_bottomLayoutChat has been
      // found.
      ChFrameLayout chChatRoot = (ChFrameLayout) rootView;

      id = R.id.ch_layoutChatOverlay;
      ChCardView chLayoutChatOverlay = (ChCardView) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatOverlay == null) {
        break missingId;
      }

      id = R.id.ch_loaderChat;
      ChLoadingBox chLoaderChat = (ChLoadingBox) ViewBindings.findChildViewById(rootView, id);
      if (chLoaderChat == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewChat;
      ChRecyclerView chRecyclerViewChat = (ChRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerViewChat == null) {
        break missingId;
      }

      id = R.id.ch_textChatOverlayTitle;
      ChTextView chTextChatOverlayTitle = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextChatOverlayTitle == null) {
        break missingId;
      }

      id = R.id.ch_viewChatInteraction;
      ChatInteractionView chViewChatInteraction = (ChatInteractionView) ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteraction == null) {
        break missingId;
      }

      id = R.id.ch_viewChatOverlay;
      // This overlay list and chRecyclerViewChat share the ChRecyclerView type, so only their
      // distinct ids keep them apart; swapping the ids in the layout would swap the fields without
      // any error.
      ChRecyclerView chViewChatOverlay = (ChRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chViewChatOverlay == null) {
        break missingId;
      }

      id = R.id.ch_viewNewMessageAlert;
      NewMessageAlertView chViewNewMessageAlert = (NewMessageAlertView) ViewBindings.findChildViewById(rootView, id);
      if (chViewNewMessageAlert == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every @NonNull field of the new binding is
      // set.
      return new ChPluginActivityChatBinding((ChFrameLayout) rootView, chBottomLayoutChat,
          chChatRoot, chLayoutChatOverlay, chLoaderChat, chRecyclerViewChat, chTextChatOverlayTitle,
          chViewChatInteraction, chViewChatOverlay, chViewNewMessageAlert);
    }
    // The resource name of the failed id makes the message identify the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
