/*
 * A command parameter chip: the parameter's name and the field for its value.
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

import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChEditText;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * Holds the card, the name text and the value field of the ch_view_chat_command_chip layout, which
 * sit below a ChFrameLayout root.
 */
public final class ChViewChatCommandChipBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * A ChCardView despite its layout-style field name; callers reach the card's methods through it.
   */
  @NonNull
  public final ChCardView chLayoutChatCommandChip;

  @NonNull
  public final ChTextView chTextChatCommandChipName;

  @NonNull
  public final ChEditText chEditChatCommandChipValue;

  /**
   * Only bind calls this, after all three views were found.
   */
  private ChViewChatCommandChipBinding(@NonNull ChFrameLayout rootView, @NonNull ChCardView chLayoutChatCommandChip, @NonNull ChTextView chTextChatCommandChipName, @NonNull ChEditText chEditChatCommandChipValue) {
    this.rootView = rootView;
    this.chLayoutChatCommandChip = chLayoutChatCommandChip;
    this.chTextChatCommandChipName = chTextChatCommandChipName;
    this.chEditChatCommandChipValue = chEditChatCommandChipValue;
  }

  /**
   * Returns the frame root, typed as ChFrameLayout.
   */
  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ChViewChatCommandChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so the returned root is the chip. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ChViewChatCommandChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_chat_command_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the card, the name and the value field in that order below rootView, and throws on the
   * first one missing. rootView must be a ChFrameLayout for the final cast.
   */
  @NonNull
  public static ChViewChatCommandChipBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error message names the right view.
    int id;
    missingId: {
      id = R.id.ch_layoutChatCommandChip;
      ChCardView chLayoutChatCommandChip = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatCommandChip == null) {
        break missingId;
      }

      id = R.id.ch_textChatCommandChipName;
      ChTextView chTextChatCommandChipName = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatCommandChipName == null) {
        break missingId;
      }

      // Typed as ChEditText, so a view with this ID of another class fails the assignment with
      // ClassCastException.
      id = R.id.ch_editChatCommandChipValue;
      ChEditText chEditChatCommandChipValue = ViewBindings.findChildViewById(rootView, id);
      if (chEditChatCommandChipValue == null) {
        break missingId;
      }

      return new ChViewChatCommandChipBinding((ChFrameLayout) rootView, chLayoutChatCommandChip, chTextChatCommandChipName, chEditChatCommandChipValue);
    }
    // Example: if the card and the name are found but the value field is not, this resolves
    // ch_editChatCommandChipValue to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
