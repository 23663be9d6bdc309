package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.chat.view.footer.ChatCommandInputView;
import io.channel.plugin.android.feature.chat.view.footer.ChatInputBlockView;
import io.channel.plugin.android.feature.chat.view.footer.ChatInputRetryView;
import io.channel.plugin.android.feature.chat.view.footer.ChatTextInputView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChPluginViewChatInteractionBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChLinearLayout chLayoutChatInteractionInput;

  @NonNull
  public final ChatCommandInputView chViewChatInteractionCommandInput;

  @NonNull
  public final ChatInputBlockView chViewChatInteractionInputBlock;

  @NonNull
  public final ChatInputRetryView chViewChatInteractionInputRetry;

  @NonNull
  public final ChatTextInputView chViewChatInteractionTextInput;

  private ChPluginViewChatInteractionBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChLinearLayout chLayoutChatInteractionInput,
      @NonNull ChatCommandInputView chViewChatInteractionCommandInput,
      @NonNull ChatInputBlockView chViewChatInteractionInputBlock,
      @NonNull ChatInputRetryView chViewChatInteractionInputRetry,
      @NonNull ChatTextInputView chViewChatInteractionTextInput) {
    this.rootView = rootView;
    this.chLayoutChatInteractionInput = chLayoutChatInteractionInput;
    this.chViewChatInteractionCommandInput = chViewChatInteractionCommandInput;
    this.chViewChatInteractionInputBlock = chViewChatInteractionInputBlock;
    this.chViewChatInteractionInputRetry = chViewChatInteractionInputRetry;
    this.chViewChatInteractionTextInput = chViewChatInteractionTextInput;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a container: the root is created with no parent, so its XML
    // layout attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // by hand below, and asking for it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only that ID is reported; for
      // example, a missing ch_viewChatInteractionInputRetry leaves id set to it and the text input
      // is never searched.
      id = R.id.ch_layoutChatInteractionInput;
      // findChildViewById is generic, so a view that has this ID but another class throws
      // ClassCastException on assignment instead of taking the missing-view path.
      ChLinearLayout chLayoutChatInteractionInput = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatInteractionInput == null) {
        break missingId;
      }

      id = R.id.ch_viewChatInteractionCommandInput;
      ChatCommandInputView chViewChatInteractionCommandInput = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionCommandInput == null) {
        break missingId;
      }

      id = R.id.ch_viewChatInteractionInputBlock;
      ChatInputBlockView chViewChatInteractionInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionInputBlock == null) {
        break missingId;
      }

      id = R.id.ch_viewChatInteractionInputRetry;
      ChatInputRetryView chViewChatInteractionInputRetry = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionInputRetry == null) {
        break missingId;
      }

      id = R.id.ch_viewChatInteractionTextInput;
      ChatTextInputView chViewChatInteractionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionTextInput == null) {
        break missingId;
      }

      return new ChPluginViewChatInteractionBinding((ChLinearLayout) rootView,
          chLayoutChatInteractionInput, chViewChatInteractionCommandInput,
          chViewChatInteractionInputBlock, chViewChatInteractionInputRetry,
          chViewChatInteractionTextInput);
    }
    // getResourceName yields a package:type/entry string, so the message ends with something like
    // id/ch_viewChatInteractionInputRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
