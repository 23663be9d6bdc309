/*
 * Binds the message content views (link buttons, attachments, giant emoji and web page) onto a
 * parent supplied by the caller. Unlike the other bindings here, inflate takes a required parent,
 * adds the layout's views directly into it, and then binds the parent itself. As a result, getRoot
 * returns the caller's ViewGroup, and the root is typed as a plain View. bind finds the four
 * children by id and throws, naming the first one missing.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.GiantEmojiTextView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.WebPageContentView;

import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * <p>
 *  message content에 대한 binding class
 * </p>
 *
 */
public final class ChHolderMessageContentBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view was passed in, not a view this layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChLinearLayout chLayoutMessageHolderLinkButtons;

  @NonNull
  public final AttachmentsLayout chViewMessageContentAttachments;

  @NonNull
  public final GiantEmojiTextView chViewMessageContentGiantEmoji;

  @NonNull
  public final WebPageContentView chViewMessageContentWebPage;

  private ChHolderMessageContentBinding(@NonNull View rootView,
      @NonNull ChLinearLayout chLayoutMessageHolderLinkButtons,
      @NonNull AttachmentsLayout chViewMessageContentAttachments,
      @NonNull GiantEmojiTextView chViewMessageContentGiantEmoji,
      @NonNull WebPageContentView chViewMessageContentWebPage) {
    this.rootView = rootView;
    this.chLayoutMessageHolderLinkButtons = chLayoutMessageHolderLinkButtons;
    this.chViewMessageContentAttachments = chViewMessageContentAttachments;
    this.chViewMessageContentGiantEmoji = chViewMessageContentGiantEmoji;
    this.chViewMessageContentWebPage = chViewMessageContentWebPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent becomes the root. A null parent fails here with the
    // message parent, rather than somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the inflated views end up under
    // parent. Its return value is not needed, since bind then searches parent.
    inflater.inflate(R.layout.ch_holder_message_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ChHolderMessageContentBinding bind(@NonNull View rootView) {
    int id;
    // No cast of the root is done, so bind accepts any view as long as the four ids are found
    // beneath it. Lookups go link buttons, attachments, giant emoji, then web page, and the first
    // null is the one reported.
    missingId: {
      id = R.id.ch_layoutMessageHolderLinkButtons;
      ChLinearLayout chLayoutMessageHolderLinkButtons = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutMessageHolderLinkButtons == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageContentAttachments;
      AttachmentsLayout chViewMessageContentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (chViewMessageContentAttachments == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageContentGiantEmoji;
      GiantEmojiTextView chViewMessageContentGiantEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chViewMessageContentGiantEmoji == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageContentWebPage;
      WebPageContentView chViewMessageContentWebPage = ViewBindings.findChildViewById(rootView, id);
      if (chViewMessageContentWebPage == null) {
        break missingId;
      }

      return new ChHolderMessageContentBinding(rootView, chLayoutMessageHolderLinkButtons,
          chViewMessageContentAttachments, chViewMessageContentGiantEmoji,
          chViewMessageContentWebPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
