/*
 * Binds the tutorial list layout to typed fields: a progress bar, a RecyclerView and a text view
 * beneath a NestedScrollView root. inflate builds the tree from LayoutIds.activity_tutorial_list
 * and always passes it through bind. bind either returns a binding with every view present or
 * throws, so callers can treat all fields as non-null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.channel.bezier.component.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityTutorialListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is looked up under ViewIds.list_progress_bar, not an ID matching the field name, so
   * renaming the ID in the layout means changing bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView tutorialRecyclerView;

  @NonNull
  public final AppCompatTextView tutorialListText;

  private ActivityTutorialListBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView tutorialRecyclerView,
      @NonNull AppCompatTextView tutorialListText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tutorialRecyclerView = tutorialRecyclerView;
    this.tutorialListText = tutorialListText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_tutorial_list, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in field order, and only the first missing one is reported even if
      // several are absent.
      id = ViewIds.list_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tutorial_recycler_view;
      RecyclerView tutorialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tutorial_list_text;
      AppCompatTextView tutorialListText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListText == null) {
        break missingId;
      }

      // Requires the supplied root to be a NestedScrollView; any other type throws
      // ClassCastException here.
      return new ActivityTutorialListBinding((NestedScrollView) rootView, progressBar,
          tutorialRecyclerView, tutorialListText);
    }
    // Example: a layout lacking tutorial_list_text passes the first two checks and breaks with id
    // set to that ID. getResourceName then turns the int into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
