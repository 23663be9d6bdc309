/*
 * The field that stands for a command input before a parameter is chosen.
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

import io.channel.plugin.android.view.base.ChEditText;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * Holds the single ChEditText of the ch_view_chat_command_placeholder layout below a ChFrameLayout
 * root.
 */
public final class ChViewChatCommandPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChEditText chEditCommandPlaceholder;

  /**
   * Reached only from bind, once the edit text was found.
   */
  private ChViewChatCommandPlaceholderBinding(@NonNull ChFrameLayout rootView, @NonNull ChEditText chEditCommandPlaceholder) {
    this.rootView = rootView;
    this.chEditCommandPlaceholder = chEditCommandPlaceholder;
  }

  /**
   * Returns the frame root as ChFrameLayout.
   */
  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ChViewChatCommandPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call. Passing parent to inflate
   * only shapes the root's layout params, because inflation is told not to attach.
   */
  @NonNull
  public static ChViewChatCommandPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_chat_command_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one required view, so the single lookup either yields the binding or leads to
   * the throw. rootView must be a ChFrameLayout.
   */
  @NonNull
  public static ChViewChatCommandPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_editCommandPlaceholder;
      // A view with this ID of a class other than ChEditText fails here with ClassCastException,
      // not with the null check.
      ChEditText chEditCommandPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (chEditCommandPlaceholder == null) {
        break missingId;
      }

      return new ChViewChatCommandPlaceholderBinding((ChFrameLayout) rootView, chEditCommandPlaceholder);
    }
    // With one lookup, the missing name is always ch_editCommandPlaceholder, in the form
    // package:id/ch_editCommandPlaceholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
