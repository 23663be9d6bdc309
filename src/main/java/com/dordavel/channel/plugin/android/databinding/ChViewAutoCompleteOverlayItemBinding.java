/*
 * A choice of a command parameter's auto completion: its name and description.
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
 * Holds the title and description text views of the ch_view_auto_complete_overlay_item layout.
 * Instances come only from inflate or bind, and both check that each view exists first.
 */
public final class ChViewAutoCompleteOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayItemTitle;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayItemDescription;

  /**
   * Called only from bind, after both text views were found, so neither argument can be null here.
   */
  private ChViewAutoCompleteOverlayItemBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chTextAutoCompleteOverlayItemTitle, @NonNull ChTextView chTextAutoCompleteOverlayItemDescription) {
    this.rootView = rootView;
    this.chTextAutoCompleteOverlayItemTitle = chTextAutoCompleteOverlayItemTitle;
    this.chTextAutoCompleteOverlayItemDescription = chTextAutoCompleteOverlayItemDescription;
  }

  /**
   * Returns the root with its own ChLinearLayout type instead of plain View.
   */
  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it. Inflation
   * itself never attaches, so the root passed to bind is the item and not the parent.
   */
  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if rootView is not a ChLinearLayout, or if the title or the description cannot be found
   * below it. The title is checked first.
   */
  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup tried, for the error message below.
    int id;
    missingId: {
      id = R.id.ch_textAutoCompleteOverlayItemTitle;
      ChTextView chTextAutoCompleteOverlayItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextAutoCompleteOverlayItemTitle == null) {
        break missingId;
      }

      // Reached only after the title was found. If the description is then missing, id already
      // holds ch_textAutoCompleteOverlayItemDescription when the block is left.
      id = R.id.ch_textAutoCompleteOverlayItemDescription;
      ChTextView chTextAutoCompleteOverlayItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextAutoCompleteOverlayItemDescription == null) {
        break missingId;
      }

      return new ChViewAutoCompleteOverlayItemBinding((ChLinearLayout) rootView, chTextAutoCompleteOverlayItemTitle, chTextAutoCompleteOverlayItemDescription);
    }
    // After a failed lookup, resolves id to its resource name, so the message says which of the
    // two text views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
