/*
 * A parameter of a command: the icon that tells whether it is required or filled, and its name.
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
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Holds the requirement icon and the name text of the ch_view_command_parameter_overlay_item
 * layout below a ChLinearLayout root.
 */
public final class ChViewCommandParameterOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChImageView chImageCommandParameterOverlayItemRequirement;

  /**
   * Despite the chImage prefix, this field is a ChTextView; its type follows the view declared in
   * the layout, not the prefix.
   */
  @NonNull
  public final ChTextView chImageCommandParameterOverlayItemName;

  /**
   * Called only from bind, once both views were found.
   */
  private ChViewCommandParameterOverlayItemBinding(@NonNull ChLinearLayout rootView, @NonNull ChImageView chImageCommandParameterOverlayItemRequirement, @NonNull ChTextView chImageCommandParameterOverlayItemName) {
    this.rootView = rootView;
    this.chImageCommandParameterOverlayItemRequirement = chImageCommandParameterOverlayItemRequirement;
    this.chImageCommandParameterOverlayItemName = chImageCommandParameterOverlayItemName;
  }

  /**
   * Returns the root typed as ChLinearLayout.
   */
  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching.
   */
  @NonNull
  public static ChViewCommandParameterOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's layout params during inflation. Attaching is a separate addView, done
   * only for a true attachToParent, which therefore needs a non-null parent.
   */
  @NonNull
  public static ChViewCommandParameterOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_command_parameter_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the icon, then the name, and stops at the first one missing. The root must be a
   * ChLinearLayout or the cast throws.
   */
  @NonNull
  public static ChViewCommandParameterOverlayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_imageCommandParameterOverlayItemRequirement;
      // Typed as ChImageView; a view with this ID of another class fails the assignment with
      // ClassCastException.
      ChImageView chImageCommandParameterOverlayItemRequirement = ViewBindings.findChildViewById(rootView, id);
      if (chImageCommandParameterOverlayItemRequirement == null) {
        break missingId;
      }

      id = R.id.ch_imageCommandParameterOverlayItemName;
      // The assignment target is ChTextView, so the view with ID
      // ch_imageCommandParameterOverlayItemName must be a text view in the layout.
      ChTextView chImageCommandParameterOverlayItemName = ViewBindings.findChildViewById(rootView, id);
      if (chImageCommandParameterOverlayItemName == null) {
        break missingId;
      }

      return new ChViewCommandParameterOverlayItemBinding((ChLinearLayout) rootView, chImageCommandParameterOverlayItemRequirement, chImageCommandParameterOverlayItemName);
    }
    // Example: if the icon is found but the name is not, this resolves
    // ch_imageCommandParameterOverlayItemName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
