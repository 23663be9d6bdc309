/*
 * A command of the command list: its name and description.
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
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Holds the name and description text views of the ch_view_command_overlay_item layout below a
 * ChLinearLayout root.
 */
public final class ChViewCommandOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextCommandOverlayItemName;

  @NonNull
  public final ChTextView chTextCommandOverlayItemDescription;

  /**
   * Private, reached only from bind with both text views already found.
   */
  private ChViewCommandOverlayItemBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chTextCommandOverlayItemName, @NonNull ChTextView chTextCommandOverlayItemDescription) {
    this.rootView = rootView;
    this.chTextCommandOverlayItemName = chTextCommandOverlayItemName;
    this.chTextCommandOverlayItemDescription = chTextCommandOverlayItemDescription;
  }

  /**
   * Returns the linear layout root with its own type.
   */
  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the result detached.
   */
  @NonNull
  public static ChViewCommandOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind gets the item's own root. When attachToParent is true, a
   * non-null parent is needed for addView.
   */
  @NonNull
  public static ChViewCommandOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_command_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the name first and then the description, and throws at the first one absent. rootView
   * must be a ChLinearLayout for the cast.
   */
  @NonNull
  public static ChViewCommandOverlayItemBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress into the error path.
    int id;
    missingId: {
      id = R.id.ch_textCommandOverlayItemName;
      ChTextView chTextCommandOverlayItemName = ViewBindings.findChildViewById(rootView, id);
      if (chTextCommandOverlayItemName == null) {
        break missingId;
      }

      // Reached only if the name was found. A failure here leaves id as
      // ch_textCommandOverlayItemDescription.
      id = R.id.ch_textCommandOverlayItemDescription;
      ChTextView chTextCommandOverlayItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextCommandOverlayItemDescription == null) {
        break missingId;
      }

      return new ChViewCommandOverlayItemBinding((ChLinearLayout) rootView, chTextCommandOverlayItemName, chTextCommandOverlayItemDescription);
    }
    // Resolves whichever lookup failed to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
