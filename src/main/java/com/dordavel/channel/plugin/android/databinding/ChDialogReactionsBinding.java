/*
 * The reactions sheet: the reaction count, a close button, a progress indicator and the list of
 * managers who reacted.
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
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

/**
 * Wraps the inflated reactions sheet layout, keeping typed references to its linear root and to
 * four views inside it: the count text, the close button, the progress indicator and the list.
 * Inflate builds the layout and hands its root to bind. Bind looks up the four views in the order
 * of its steps and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id that was not found, so a layout missing two of these
 * views reports only the earlier one.
 */
public final class ChDialogReactionsBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextReactionsCount;

  @NonNull
  public final CancelButton chButtonReactionsClose;

  @NonNull
  public final ChCircularProgressIndicator chProgressReactions;

  @NonNull
  public final ChRecyclerView chRecyclerViewReactions;

  private ChDialogReactionsBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chTextReactionsCount, @NonNull CancelButton chButtonReactionsClose, @NonNull ChCircularProgressIndicator chProgressReactions, @NonNull ChRecyclerView chRecyclerViewReactions) {
    this.rootView = rootView;
    this.chTextReactionsCount = chTextReactionsCount;
    this.chButtonReactionsClose = chButtonReactionsClose;
    this.chProgressReactions = chProgressReactions;
    this.chRecyclerViewReactions = chRecyclerViewReactions;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same result as attaching during
    // inflation. The parent still supplies the layout params for the root. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.ch_dialog_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogReactionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and any miss breaks out of this block past the return.
    // Because of that, the throw below always names the view that failed, for example the close
    // button when the count text was found but it was not.
    missingId: {
      id = R.id.ch_textReactionsCount;
      ChTextView chTextReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (chTextReactionsCount == null) {
        break missingId;
      }

      id = R.id.ch_buttonReactionsClose;
      CancelButton chButtonReactionsClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonReactionsClose == null) {
        break missingId;
      }

      id = R.id.ch_progressReactions;
      ChCircularProgressIndicator chProgressReactions = ViewBindings.findChildViewById(rootView, id);
      if (chProgressReactions == null) {
        break missingId;
      }

      // The list lookup comes last, so it is reported as missing only when the other three views
      // were all found.
      id = R.id.ch_recyclerViewReactions;
      ChRecyclerView chRecyclerViewReactions = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerViewReactions == null) {
        break missingId;
      }

      // The root is cast unchecked to ChLinearLayout, so a layout whose root has another type
      // fails here rather than in the lookups.
      return new ChDialogReactionsBinding((ChLinearLayout) rootView, chTextReactionsCount, chButtonReactionsClose, chProgressReactions, chRecyclerViewReactions);
    }
    // The resource name turns the numeric id back into a readable package, type and entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
